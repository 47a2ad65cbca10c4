/*
 * Second link of the reward chain. It receives a list of CPL tasks and stores one, picked at
 * random, in the activity's task field for the dialogs. An empty result clears that field.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.callback.TaskListListener;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

import java.util.List;

class PickTaskCallback implements TaskListListener {
    final RewardCallback rewardCallback;

    PickTaskCallback(RewardCallback rewardCallback) {
        this.rewardCallback = rewardCallback;
    }

    @Override
    public void onEmpty() {
        rewardCallback.activity.task = null;
    }

    @Override
    public void onRefresh() {
        // Moves the chain on: the user-state check reports back to a CardActionCallback that holds
        // this object.
        TaskHelper.getInstance().notifyNoData(rewardCallback.activity.activity, new CardActionCallback(this));
    }

    @Override
    public void onTaskListResult(List<TaskEntity> entitys) {
        rewardCallback.activity.task = entitys.get(TextHelper.randomInt(entitys.size()));
    }
}

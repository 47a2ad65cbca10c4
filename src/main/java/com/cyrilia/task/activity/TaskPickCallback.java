/*
 * Receives the CPL task list for a DetailAnswerActivity and stores one randomly chosen task, or
 * null when the list is empty, on the activity for the reward dialog. onRefresh continues the
 * chain through TaskHelper.notifyNoData with a CardStateCallback.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.callback.TaskListListener;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

import java.util.List;

class TaskPickCallback implements TaskListListener {
    final CpaFinishCallback<DetailAnswerActivity> cpaCallback;

    TaskPickCallback(CpaFinishCallback<DetailAnswerActivity> cpaCallback) {
        this.cpaCallback = cpaCallback;
    }

    @Override
    public void onTaskListResult(List<TaskEntity> list) {
        // The task is picked at a random index below the list size.
        cpaCallback.activity.task = list.get(TextHelper.randomInt(list.size()));
    }

    @Override
    public void onEmpty() {
        cpaCallback.activity.task = null;
    }

    @Override
    public void onRefresh() {
        TaskHelper.getInstance().notifyNoData(cpaCallback.activity.activity, new CardStateCallback(this));
    }
}

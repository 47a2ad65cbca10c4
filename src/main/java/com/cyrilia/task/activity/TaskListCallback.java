/*
 * Stores a random recommended task on the detail activity, or null when the list is empty. On
 * refresh it starts the user-state step of the answer reward chain: UserStateCallback, then
 * TicketCallback.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.callback.TaskListListener;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.TextHelper;

import java.util.List;

/**
 * 获取到任务列表
 */
class TaskListCallback implements TaskListListener {

    /**
     * Holds the detail activity as callback.activity; all three methods go through it.
     */
    final CpaFinishCallback<DetailTaskTypeMoreActivity> callback;

    TaskListCallback(CpaFinishCallback<DetailTaskTypeMoreActivity> callback) {
        this.callback = callback;
    }

    @Override
    public void onTaskListResult(List<TaskEntity> list) {
        callback.activity.task = list.get(TextHelper.randomInt(list.size()));
    }

    @Override
    public void onEmpty() {
        callback.activity.task = null;
    }

    @Override
    public void onRefresh() {
        TaskHelper.getInstance().notifyNoData(callback.activity.activity, new UserStateCallback(this));

    }
}

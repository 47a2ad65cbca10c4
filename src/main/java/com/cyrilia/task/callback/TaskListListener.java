/*
 * Task list callbacks for a result list, an empty signal and a refresh event.
 */
package com.cyrilia.task.callback;

import com.cyrilia.task.entity.TaskEntity;

import java.util.List;

/**
 * 任务列表的回调接口
 */
public interface TaskListListener {

    void onTaskListResult(List<TaskEntity> taskList);
    void onEmpty();
    void onRefresh();
}

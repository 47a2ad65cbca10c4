/*
 * Receives the list of tasks once it has been loaded.
 */
package com.cyrilia.task.sdkactivity;

import com.cyrilia.task.entity.TaskEntity;

import java.util.List;

public interface TaskListCallback {
    void onTasksLoaded(List<TaskEntity> tasks);
}

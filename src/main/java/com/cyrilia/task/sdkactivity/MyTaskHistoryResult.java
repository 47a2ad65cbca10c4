/*
 * Response wrapper whose data field holds the parsed list of task record entries.
 */
package com.cyrilia.task.sdkactivity;

import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.http.result.BaseResult;

import java.util.List;

public class MyTaskHistoryResult extends BaseResult {
    public List<TaskEntity> data;
}

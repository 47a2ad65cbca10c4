/*
 * Wraps a response whose data is a list of task entities.
 */
package com.cyrilia.task.cpl.result;

import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.http.result.BaseResult;

import java.util.List;

public class CplGameTaskResult extends BaseResult {
    public List<TaskEntity> data;
}

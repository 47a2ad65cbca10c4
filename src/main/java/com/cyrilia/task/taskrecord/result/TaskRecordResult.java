/*
 * Response model extending BaseResult; the task-record list is carried in its public data field.
 */
package com.cyrilia.task.taskrecord.result;

import com.cyrilia.task.entity.TaskRecordListEntity;
import com.cyrilia.task.http.result.BaseResult;

public class TaskRecordResult extends BaseResult {

    private static final long serialVersionUID = 1L;

    public TaskRecordListEntity data;

}

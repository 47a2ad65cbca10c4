/*
 * Reply envelope whose data field holds a single TaskEntity.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskEntity;

public class TaskUploadDetailResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public TaskEntity data;
}

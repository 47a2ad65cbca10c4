/*
 * Reply envelope whose data field holds one TaskTimeEntity object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskTimeEntity;

public class TaskTimeResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public TaskTimeEntity data;
}

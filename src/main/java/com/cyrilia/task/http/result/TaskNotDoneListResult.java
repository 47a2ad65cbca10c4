/*
 * Reply envelope whose data field carries one TaskNotDoneZongEntity object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskNotDoneZongEntity;

public class TaskNotDoneListResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public TaskNotDoneZongEntity data;
}

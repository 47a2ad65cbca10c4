/*
 * Reply envelope whose data field carries one TaskCplAccountEntity object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskCplAccountEntity;

public class TaskCplAccountResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public TaskCplAccountEntity data;
}

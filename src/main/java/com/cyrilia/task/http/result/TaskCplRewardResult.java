/*
 * Reply envelope whose data field carries one TaskCplRewardTypeEntity object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskCplRewardTypeEntity;

public class TaskCplRewardResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public TaskCplRewardTypeEntity data;
}

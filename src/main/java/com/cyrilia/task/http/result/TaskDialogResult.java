/*
 * Reply envelope whose data field holds one TaskDialogEntity.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskDialogEntity;

public class TaskDialogResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public TaskDialogEntity data;
}

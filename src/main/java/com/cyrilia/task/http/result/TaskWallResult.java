/*
 * Reply envelope whose data field is a list of TaskWallEntity items.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskWallEntity;
import java.util.List;

public class TaskWallResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<TaskWallEntity> data;
}

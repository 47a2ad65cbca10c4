/*
 * Reply envelope whose data field is a list of TaskPushEntity items.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskPushEntity;
import java.util.List;

public class TaskPushListResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<TaskPushEntity> data;
}

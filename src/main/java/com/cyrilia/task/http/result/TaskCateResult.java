/*
 * Reply envelope whose data field is a list of TaskCateEntity items.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskCateEntity;
import java.util.List;

public class TaskCateResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<TaskCateEntity> data;
}

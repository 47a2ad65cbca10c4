/*
 * Reply envelope whose data field is a list of TaskTuiListEntity items.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskTuiListEntity;
import java.util.List;

public class TaskTuiListResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<TaskTuiListEntity> data;
}

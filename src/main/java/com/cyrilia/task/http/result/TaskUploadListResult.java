/*
 * Reply envelope whose data field is a list of TaskEntity items.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskEntity;
import java.util.List;

public class TaskUploadListResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<TaskEntity> data;
}

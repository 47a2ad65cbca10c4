/*
 * Reply envelope whose data field is a list of TaskUploadItemEntity items.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskUploadItemEntity;
import java.util.List;

public class TaskUploadItemResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<TaskUploadItemEntity> data;
}

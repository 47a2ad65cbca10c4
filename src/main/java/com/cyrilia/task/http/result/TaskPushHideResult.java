/*
 * Reply envelope with a list of TaskPushHideEntity data and an int lastAdId beside it.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskPushHideEntity;
import java.util.List;

public class TaskPushHideResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<TaskPushHideEntity> data;
    public int lastAdId;
}

/*
 * Reply envelope whose data field is a list of TaskCplGonglueEntity entries.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskCplGonglueEntity;
import java.util.List;

public class TaskCplDetailGonglueResult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public List<TaskCplGonglueEntity> data;
}

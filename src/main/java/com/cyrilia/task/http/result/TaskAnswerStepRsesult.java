/*
 * Reply envelope whose data field carries one TaskAnswerEntity object.
 */
package com.cyrilia.task.http.result;

import com.cyrilia.task.entity.TaskAnswerEntity;

public class TaskAnswerStepRsesult extends BaseResult {
    private static final long serialVersionUID = 1L;

    public TaskAnswerEntity data;
}

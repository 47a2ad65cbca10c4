/*
 * Wraps a list of TaskEntity objects; the one-argument constructor stores the given list reference
 * directly, without copying it.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;
import com.cyrilia.task.entity.TaskEntity;

import java.util.List;

public class CplTaskTuijianEntity extends BaseEntity {
    public List<TaskEntity> taskEntity;

    public CplTaskTuijianEntity() {
    }

    public CplTaskTuijianEntity(List<TaskEntity> taskEntity) {
        this.taskEntity = taskEntity;
    }
}

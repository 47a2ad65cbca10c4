/*
 * Ad carousel item with a title, step summary, jump data, logo and ad id. The constructor that
 * takes a list builds a wrapper row that holds the whole carousel as its children, and its
 * jumpData hides BaseEntity's.
 */
package com.cyrilia.task.entity;

import java.util.List;

/**
 * 任务 广告轮播
 */

public class TaskTuiListEntity extends BaseEntity {
    public String title;

    public TaskStepEntity step;
    public String jumpData;
    public String logo;
    public int adId;

    public List<TaskTuiListEntity> taskTuiListEntity;

    public TaskTuiListEntity() {
        super();
    }

    public TaskTuiListEntity(List<TaskTuiListEntity> taskTuiListEntity) {
        this.taskTuiListEntity = taskTuiListEntity;
    }
}

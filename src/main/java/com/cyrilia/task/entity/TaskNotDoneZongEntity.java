/*
 * One page of unfinished tasks, with isLastPage telling whether there are more pages to load.
 */
package com.cyrilia.task.entity;

import java.util.List;

public class TaskNotDoneZongEntity extends BaseEntity {


    public List<TaskNotDoneEntity> list;
    public boolean isLastPage;
}

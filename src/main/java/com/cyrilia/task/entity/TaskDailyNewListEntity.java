/*
 * Two task lists for one screen: new-user tasks and daily tasks.
 */
package com.cyrilia.task.entity;

import java.util.List;

public class TaskDailyNewListEntity extends BaseEntity {
    public List<NewcomeTaskEntity> newUserTask; //:新手任务
    public List<NewcomeTaskEntity> dailyTask; //每日任务
}

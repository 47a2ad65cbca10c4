/*
 * Step completion result: the step id, today's done flag and expCreateTime.
 */
package com.cyrilia.task.entity;

/**
 * 果收到action为"yes",则说明该步任务完成
 * todayDone 参考【明天可任务任务】评论
 */
public class TaskCpaFinishEntity extends BaseEntity {
    public int stepId;
    public int todayTaskDone;
    public long expCreateTime;

}

/*
 * Step summary that keeps four of the sample's keys: comment, addition and reward as floats, and
 * rewardAll as an int. The other sample keys have no field here.
 */
package com.cyrilia.task.entity;

/**
 * 状态是后台判断好了的
 */

public class TaskStepEntity extends BaseEntity {
    /**
     * step:{"stepType":1,"sort":1,"comment":"1步任务描述","todayRight":"aaa","todayTaskDone":0,
     * "tomorrowRight":"aaaa","reward":"0","tomorrowTaskDone":0,
     * "stepId":11,"addition":15,"stepStatus":0,"rewardAll":30,"lockAdd":"sss"}
     */

    public String comment;
    public float addition;
    public float reward;
    public int rewardAll;

}

/*
 * Holds three boolean flags, for today's sign-in, activity completion and reward claim; each
 * defaults to false.
 */
package com.cyrilia.task.entity;

public class TodayTaskStatusEntity extends BaseEntity{

    /*
     *今日签到状态
     * */
    public boolean signToday;

    /*
     *今日活跃值是不是完成
     * */
    public boolean done;

    /*
     *有没有领取过奖励
     * */
    public boolean getReward;

}

/*
 * Carries the outcome of one answered step: which step and when, today's completion flag, base,
 * new-user and VIP reward amounts, and a status code.
 */
package com.cyrilia.task.entity;

/**
 * 改版后 Tips定义"try_again"表示回答错误，"status" => 1表示完成，-1表示失败
 */
public class AnswerDialogEntity extends BaseEntity {
    /**
     * 回答的第几个？
     */
    public int thisToday;
    public int todayTaskDone;
    public int stepId;
    public String stepTime;
    public float reward;
    public float newReward;
    public float newAdd;
    public float vipReward;
    public float vipAdd;

    /**
     * "status" => 1表示完成，-1表示失败
     */
    public int status;

    public long expCreateTime;//可能会有经验值


}

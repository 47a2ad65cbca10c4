package com.cyrilia.task.entity;

/**
 * 每日登录 左边第一步
 */

public class TaskDialogStep extends BaseEntity {

    public String comment;
    public String todayRight;
    public int stepId;
    /**
     * 0：完成 1：未完成  stepDoned
     */
    public int done;
    /**
     * 统一单位分 长整型 到 收益卡VIP
     */
    public long reward;
    /**
     * "todayTaskDone":0 //每一步都是非完成状态, stepType=9,然后todayTaskDone=1  stepStatusDone = true
     */
    public int stepType, todayTaskDone, showThis;

    /**
     * Stays 0 when unset.
     */
    public long statusTime;//状态时间

    public TaskDialogStep() {
    }

    /**
     * @param comment   评价
     * @param todayRight 正确率
     */
    public TaskDialogStep(String comment, String todayRight) {
        this.comment = comment;
        this.todayRight = todayRight;
    }
}

/*
 * Plain holder for a task's display and reward data: title, logo, comment, amounts, claim time and
 * ids.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

public class TaskFinishDataEntity extends BaseEntity {
    //任务名称
    public String title;

    //任务图标
    public String logo;

    //任务提示
    public String comment;

    //金额
    public float reward;

    //领取时间

    public long passTime;

    /**
     * This and experienceId have no comment here; both default to 0.
     */
    public int dataSource;

    //广告 id
    public int adId;

    public int experienceId;

    //adstep的名字
    public String adStepName;

    //新手任务前置条件当前奖励金额
    public float newReward;


}

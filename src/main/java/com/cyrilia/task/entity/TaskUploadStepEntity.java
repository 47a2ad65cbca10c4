/*
 * Plain data holder for one step of a task upload. It carries the step's status, its texts and
 * timing values, several reward amounts and the list of TaskUploadItemEntity items that make up
 * the step. It has no methods, so other code sets and reads every value.
 */
package com.cyrilia.task.entity;

import java.util.List;

/**
 * 任务上传数据
 */
public class TaskUploadStepEntity extends BaseEntity{

    /*
     *状态
     * */
    public int status;

    /*
    *步骤id
    * */
    public int stepId;

    /*
     *任务内容描述
     * */
    public String describle;

    /*
     * 步骤的标题
     * */
    public String title;

    /*
     *任务列表返回的是今日的时间，如果返回了就显示返回的，如果没有返回就取系统时间
     * */
    public String stepTime;


    // 小标题
    public String tips;

    /*
     *里面包含你要完成的步骤类型等
     * */
    public List<TaskUploadItemEntity> taskUploadItemEntities;

    /*
     *服务器的创建时间
     * */
    public long expCreateTime;

    /*
     *专享返回的next second
     * */
    public int endSecond;
    /**
     * 任务列表的type类型
     */
    public int stepType;

    /**
     * Answer data for this step; it stays null unless other code sets it.
     */
    public TaskAnswerEntity taskAnswerEntity;


    /*
    *专享任务标志 3_今日任务--已完成 4_前往领取任务
    * */
    public int showStatus;

    /*
    *唯一任务标志（同步广告记录使用）
    * */
    public String packageId;

    /*
    1：微信公众号任务    2：声音鉴定-选听任务    3：声音鉴定-鉴定任务
     */
    public int stepAdType;

    /**
     * These flags and counters have no comment here; they default to false or 0 until assigned.
     */
    public boolean isMmine;

    public int thisToday;

    public int todayTaskDone;
    public int remainTime;

    // 广告返回的金额
    public float reward;

    // 加完之前的原始金额
    public float newAdd;

    // 实名卡增加的金额
    public float cardMoney;
    // VIP加成金额
    public float vipAdd;
    // 新人所需金额
    public float needNew;

    /**
     * Tab label text; it is null until set.
     */
    public String tabName;
}

package com.cyrilia.task.entity;

public class TaskRecordEntity extends JumpEntity {
    public int adId;
    public String title;
    public long createTime; //任务创建时间
    /**
     * This long hides nothing, but it differs from the float reward in TaskEntity.
     */
    public long reward; //历史总收益
    public long newReward; //未统计
    public long vipReward; //未统计
    /**
     * The status codes run from 0 to 5.
     */
    public int status; //该任务状态 0：待回调确认 1：已完成 2：审核未通过 3：被驳回 4：失败 5:体验中
    public int dataSource; //投放类型 1：传统任务 ,2:公告 3：下载任务
    public int stepType; //投放步骤//1：观看视频，2：传统下载
    public String tips; //任务失败提示 (弃用)
    public String adLogo; //任务图片
    public String adStepName; //任务小步骤名称

    public String timeStr;

    public int adDataType;

    public long totalEarn;

}

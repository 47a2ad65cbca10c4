package com.cyrilia.task.entity;

/**
 * {"stepId": "11", "stepType"最新修改判断是否是空图:"0", "adId": 9445,
 * "describle": "金币已到帐，快去拆红包领提款卡吧金币已到帐，好友生日快到了", "comment": "点击领取",
 * "reward": "0.12"},
 * stepType 步骤 0，1... stepNum+1
 * {
 * <p/>
 * status 0：正常 1：已领取 2：不可领取
 * clickCount;点击的count
 */
public class TaskCplRewardEntity extends BaseEntity {
    public int stepId;
    /**
     * 步骤 0，1... stepNum+1
     */
    public int stepType;
    public int adId;
    public String describle;
    public String comment;
    public float reward;
    /**
     * 0：未领取 1：已领取 2：点击领取
     */
    public int status;
    /**
     * Defaults to 0 before any click.
     */
    public int clickCount = 0;
    /**
     * 知识问答返回点击时候时间
     */
    public long clickTime;
    /**
     * 单独处理 收益卡 上级加价
     */
    public float cardMoney;
    /**
     * This extra amount is kept apart from reward.
     */
    public float hostReward;//hostReward:主要给主播的调用的属性.

}

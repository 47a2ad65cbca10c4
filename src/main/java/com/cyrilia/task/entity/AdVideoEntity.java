package com.cyrilia.task.entity;

/**
 * 广告-视频
 */

public class AdVideoEntity extends BaseEntity {

    /**
     * {"maxMoney":21,"minMoney":11,"reward":5}
     * 可玩几次最小20s视频
     */
    public int times;

    /**
     * 限制看的最小最大视频时长 和提高的收益
     */
    public int maxMoney, minMoney, playTime, reward;

    /**
     * 必须播放的时长 s
     */
    public int count;

    /**
     * 重置倒计时 秒
     */
    public long time;

    /**
     * 剩余时间文字提示
     */
    public String msg;
    /**
     * Plain int that defaults to 0 when the payload lacks it.
     */
    public int  todayCount;
}

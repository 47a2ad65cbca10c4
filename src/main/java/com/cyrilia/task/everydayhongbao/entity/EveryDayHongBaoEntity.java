/*
 * Plain holder for the daily red-packet state. It holds the current amounts and status, the
 * totals, user flags, the list of top packets, and three nested task groups: finishing tasks,
 * watching videos and more tasks.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class EveryDayHongBaoEntity extends BaseEntity {
    /*
   *推荐用户头像
   * */
    public String faceUrl;
    /*
     *每天传过来的初始金额
     * */
    public float currrentInitialMoney;
    /*
     *当前领取的金额
     * */
    public float currentReceiveMoney;
    /*
     *当前提升红包的状态0：初始状态1：可领取 2：已领取 3：已过期 4：体验用户
     * */
    public int currentStatus;
    //可提升的最大金额
    public float canReceiveStandardMoney;
    //红包总金额
    public float redSumMoney;
    //记录条数
    public int redCount;
    /*
     *今日红包当前用户是不是新用户 true：表示新用户
     * */
    public boolean newUser;
    /*
     *用户观看视频的总次数，默认2
     * */
    public int watchVideoCount = 2;
    /**
     * No comment here; defaults to false.
     */
    public boolean badUser;
    /**
     * Null until assigned; unlike watchVideoCount, it gets no starting value here.
     */
    public List<EveryDayHongBaoTopEntity> redPackageVOS;

    /**
     * Each of these three task groups is null until set.
     */
    public EveryDayHongBaoFinishTaskEntity upTaskEx;
    public EveryDayHongBaoHongbaoEntity upTaskVideo;
    public EveryDayHongBaoMoreEntity upTaskMore;



}

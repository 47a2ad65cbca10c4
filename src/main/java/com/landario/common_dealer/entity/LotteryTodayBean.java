/*
 * The counts are boxed and stay null when missing, so unbox them only after a null check.
 */
package com.landario.common_dealer.entity;

/** present/lottery/info: today's draws and the extra draws earned by videos. */
public class LotteryTodayBean {
    public Integer lotteryMaxCount;
    public Integer todayLotteryCount;
    public Integer todayVideoCount;
    public Integer videoMaxCount;
}

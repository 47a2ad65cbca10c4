/*
 * Flat totals for the invite screen: goldIncomeAll, and then user counts and rewards for direct
 * and for indirect invites, each split into all time, today and yesterday. All are primitive ints,
 * so missing keys read as 0.
 */
package com.landario.common_dealer.entity;

/** user/recom/getUserRecomSum: invited users and their rewards, direct and indirect. */
public class InviteInfoBean {
    public int goldIncomeAll;
    public int directUserCountAll;
    public int directUserCountToday;
    public int directUserCountYesterday;
    public int indirectUserCountAll;
    public int indirectUserCountToday;
    public int indirectUserCountYesterday;
    public int directUserRewardAll;
    public int directUserRewardToday;
    public int directUserRewardYesterday;
    public int indirectUserRewardAll;
    public int indirectUserRewardToday;
    public int indirectUserRewardYesterday;
}

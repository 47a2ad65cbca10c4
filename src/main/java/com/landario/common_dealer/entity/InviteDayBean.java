/*
 * Gson fills list with ListBean rows, one per date. Each row holds that day's direct and indirect
 * user counts and rewards.
 */
package com.landario.common_dealer.entity;

import java.util.List;

/** user/recom/getUserRecomSumByDay: one page of the partner's income by day. */
public class InviteDayBean {
    public List<ListBean> list;

    public static class ListBean {
        public String date;
        public int directUserCount;
        public int indirectUserCount;
        public int directUserReward;
        public int indirectUserReward;
    }
}

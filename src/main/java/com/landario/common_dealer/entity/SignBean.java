/*
 * todaySign is private and read through getTodaySign. list gives one SignListBean per calendar
 * day, with reward in minutes and the date at the start of createTime.
 */
package com.landario.common_dealer.entity;

import java.util.List;

/** taskSign/daniao/list: whether today is signed, and the days of the sign calendar. */
public class SignBean {
    private boolean todaySign;
    public List<SignListBean> list;

    public boolean getTodaySign() {
        return todaySign;
    }

    /** One day: status 1 = signed, createTime starts with the date, reward in minutes. */
    public static class SignListBean {
        public int status;
        public String createTime;
        public int reward;
    }
}

/*
 * One sign's fortune for a day, week or month. Only number is numeric; the other fields are
 * strings and stay null when absent.
 */
package com.landario.common_dealer.entity;

/** find/getXingZuoYunShi (today/week/month): one sign's fortune. */
public class StarBean {
    public String all;
    public String color;
    public String qFriend;
    public String summary;
    public String work;
    public String love;
    public String money;
    public String health;
    public String job;
    public int number;
}

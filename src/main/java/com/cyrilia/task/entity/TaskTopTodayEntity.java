package com.cyrilia.task.entity;

public class TaskTopTodayEntity extends BaseEntity {

    /**
     * type : 统计学给的类型（0：登录 1：绑定手机 2：转发 3：分享）
     * getTimes : 当日领取次数
     * getReward : 当日领取金额
     * signToday : 是否签到
     * done : 此项目是否完成（0：未完成 1：完成）
     */


    public int type;

    public int getTimes;
    /**
     * Declared boolean although the doc describes an amount.
     */
    public boolean getReward;
    public boolean signToday;
    public boolean done;

    @Override
    public String toString() {
        return "TaskTopTodayEntity{" +
                "type=" + type +
                ", getTimes=" + getTimes +
                ", getReward=" + getReward +
                ", signToday=" + signToday +
                ", done=" + done +
                '}';
    }
}

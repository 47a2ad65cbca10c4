package com.cyrilia.task.entity;

public class TaskNew3DayEntity extends BaseEntity {
    public String subTitle;
    public String logo;
    public String title;
    /**
     * Both 1 and 2 count as done.
     */
    public int alreadyDone; //0：未完成 1：今日已领取 2：已完成可领取 (完成可领取或未领取状态 视为完成状态)
    public float exMoney;   //继续完成获得的理财金
    public float totalMoney; //完成可立即获得的理财金
    public float newMoney;  //升级vip会员还可额外获得的理财金
    public float vipMoney;  //完成获得得理财金 升级后还可额外获得的理财金
    public int newStatus; //vip状态 0：默认 1：已提交申请 2：申请成功
    /**
     * Remaining time in seconds.
     */
    public int remainSeconds; //秒级
}

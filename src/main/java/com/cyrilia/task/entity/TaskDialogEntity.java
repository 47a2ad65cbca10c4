/*
 * Task dialog model: reward figures (next, new-user extra, added, total, VIP extra), newuser and
 * vip flags stored as ints, a notice with its jump code, ad title and logo, and the step list. Its
 * jumpData hides BaseEntity's.
 */
package com.cyrilia.task.entity;

import java.util.List;

/**
 * newuserAdd 新人额外加多少
 */

public class TaskDialogEntity extends BaseEntity {
    /**
     * rewardNext:当天下次任务入钱
     */
    public float rewardNext;
    public String jumpData;
    public int newuser;
    public int vip;
    public float newuserAdd;
    public float addReward;
    public float allReward;

    public String notice;//公告
    public int noticeJump;
    public int aimType;
    public float vipAdd;
    public int donePeoNum;
    public List<TaskDialogStep> stepList;
    public String icon;
    public String adTitle;
    public String adLogo;
    public int dataType;




}

package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

/**
 * One pre-task that raises the red packet; doneNum/standardNum is the progress and doneStatus
 * drives the button label.
 */
public class EveryDayHongBaoConfigEntity extends BaseEntity {
    //前置任务任务类型
    // 0：签到1：邀请好友2：绑定支付宝3：绑定手机号4：设置引荐码5：走管道 6：观看广告
    public int type;

    //配置项标题
    public String title;
    //配置项描述
    public String tip;
    //配置项icon
    public String icon;
    //当前前置任务完成数量
    public int doneNum;
    //前置任务完成数量要求
    public int standardNum;
    //完成状态 0：未完成，去完成 1：已完成，去领取 2：已领取
    public int doneStatus;
    //提升金额
    public float upReward;

}

/*
 * Full detail of a task, built on JumpEntity. Several fields redeclare JumpEntity ones and hide
 * them: aimType is an int here but a String in JumpEntity, and dataType, downUrl, title,
 * sourceType and stepNum are hidden too. Code that reads through a JumpEntity reference therefore
 * sees the parent's copies. adSteps lists the upload steps, and stepNum gives their count.
 */
package com.cyrilia.task.entity;

import java.util.List;

/**
 * 任务详情
 * 手机号验证码
 */

public class TaskCpaEntity extends JumpEntity {

    public int adId;
    public int aimType;
    public int alreadyExperienceNum;
    public int dataType;  //0：正常任务  1：体验任务'0:正常 1:进行中'  3：公众号
    public String downUrl;
    public String logo;
    public float size;
    public String subTitle;
    public String title;
    public int remainDay;
    public float stepOne;
    public int issueNO;
    public String tips;
    public int typeId;
    public String typeName;
    public float totalEarnMoney;

    public int accountType;
    public String packageId;
    public int showStatus;
    public int sourceType;

    public float nextStepMoney;
    public String phone;//电话
    public String importantTip;//步骤2的时候写的

    public String addFeildName;
    public String addFeildTips;
    public float incomeAll;//参与人数
    public int remainderNum;//剩余个数
    public String channelKey;
    public String channelClassName;
    public int stepNum;//一共几步
    public String channel;
    public List<TaskUploadStepEntity> adSteps;


}

/*
 * General task model used by the task pack page, the square page and list rows. It holds ids and
 * texts, today's progress counts, reward figures, download and market details, step lists, labels
 * and an optional CoralAD. Each constructor serves one kind of row, and getRemainNum turns
 * remainderNum into short display text.
 */
package com.cyrilia.task.entity;

import com.tz.sdk.coral.ad.CoralAD;

import java.util.List;

public class TaskEntity extends BaseEntity {
    public int adId;

    public String copyContent;

    public String icon;//智能包时候渲染界面    可以使用点击逻辑

    public String subTitle;//副标题


    public boolean istaskMyData;//true 任务包页面      false =广场智能包页面

    public int orderIndex;//拖拽后

    public boolean stepDone;//全局完成状态

    public int stepId;
    public int dialogType;
    public boolean isOtherchannel;
    public int remainTime; //淘金之倒计时

    public String packageId; //包名
    public int remainDay;
    public String labelJson;
    public String showTab;
    public String guidedStep; //广场专用,填充需要的图片
    public long expireTime;
    public int canInAnyWay;//0:不能赎回 1:可以
    public String title; //任务标题

    public String apiChannel;

    public boolean isTodayStatus;//今日任务 数据



    public int status;//广场用 0未领取    1已领取

    public int todayFinishNum; //任务包的完成数量
    public int todaySize;
    public double totalReward; //每日悬赏用
    public float totalEarnMoney;//任务包总价值
    public int todayTimes;
    public String todayTaskPrize;

    /**
     * type 投放类型：1 任务，2 公告，3 下载
     */
    public int dataType, type;

    public int remainderNum;//剩余次数
    public float cardMoney;

    public int alreadyExperienceNum;

    public String channelKey;
    public String channelClassName;
    public String marketPackageId;

    public String marketName;
    public String marketDownUrl;
    public String downUrl; // APK download link (set from the jump data)

    public String channel;

    public float adNewAdd;//升级奖
    public float adVipAdd;//vip奖
    public List<TaskCpaDetailsEntity> adStepDetails;//任务子步骤

    public int taskType;//标识 是否是日常任务 1是 2不是

    public String description;
    public String describle;
    public float reward;
    public float incomeAll;
    public String importantTip;//步骤2的时候写的
    public float size;
    public String phone;
    public float nextStepMoney;
    public int showStatus;
    /**
     * 广告商某个资源类型：0普通，1高转化，2回调
     */
    public int sourceType;
    public String logo;
    public int aimType, accountType;

    public int stepNum;

    public boolean isZhankai;

    public String typeName;

    public List<TaskUploadStepEntity> adSteps;
    public String addFeildName;
    public String addFeildTips;
    /**
     * Java serialization of this entity also writes this object, and that fails if its class is
     * not Serializable.
     */
    public CoralAD coralAD;
    public int issueNO;
    public float stepOne;
    public String tips;
    public boolean toCpaDetailAfter;

    public TaskEntity() {
        super();
    }

    /**
     * Placeholder row that sets only viewType, for example 2 for loading more or 6 for no more,
     * following BaseEntity's codes.
     */
    public TaskEntity(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Heading row: typeName supplies the text and viewType sets the kind of row.
     */
    public TaskEntity(String typeName, int viewType) {
        this.typeName = typeName;
        this.viewType = viewType;
    }

    /**
     * Expand row that sets only isZhankai, so viewType stays 0, the normal type.
     */
    public TaskEntity(boolean isZhankai) {
        this.isZhankai = isZhankai;
    }

    /**
     * @param viewType      类型
     * @param title
     * @param subTitle      副标题
     * @param todayFinishNum     今天完成的数量
     * @param isTodayStatus 今日状态
     * @param taskType      任务类型
     */
    public TaskEntity(int viewType, String title, String subTitle, int todayFinishNum, boolean isTodayStatus, int taskType) {
        // Summary row that fills the title, the subtitle and today's progress; every other field
        // keeps its default.
        this.viewType = viewType;
        this.title = title;
        this.subTitle = subTitle;
        this.todayFinishNum = todayFinishNum;
        this.isTodayStatus = isTodayStatus;
        this.taskType = taskType;


    }

    /**
     * Keeps the display to two digits: 57 gives "57", 99 gives "99" and 100 or more gives "99+".
     * Negative counts pass through unchanged, so -1 gives "-1".
     */
    public String getRemainNum() {
        return remainderNum < 100 ? remainderNum + "" : "99+";
    }

    public int typeId;
    public List<TaskLableEntity> labels;

}

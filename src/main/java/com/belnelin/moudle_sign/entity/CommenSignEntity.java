/*
 * Carries one sign-in page response: the reward cell list, the calendar days, recent sign entries
 * for the banner, payFaceUrl and payNickName, and counters for sign-ins, tasks, videos and
 * rewards.
 */
package com.belnelin.moudle_sign.entity;

import com.cyrilia.task.entity.BaseEntity;
import com.cyrilia.task.entity.SignHongbaoEntity;

import java.util.List;

public class CommenSignEntity extends BaseEntity {
    public List<SignHongbaoEntity> taskSigns;
    public List<SignDayEntity> signList;// 0.未完成 1，已完成 2，错过
    public List<SignBannerEntity> recentSign;
    public String payFaceUrl;
    public String payNickName;
    public int times;// 签到次数
    public int totalCount;// 总签到次数,包括过期复补签
    public float totalMoney;// 累计提现多少钱
    public boolean todaySign; // 是否已签到
    public float reward_task;
    public float reward_voucher;
    public int cashProcess; // 现金进度
    public int task_count;
    public int video_count;
    public int todayTask; // 已完成任务个数
    public float todayReward; // 今天收获
    public float totalReward; // 总收获
    public boolean isFirst;
}

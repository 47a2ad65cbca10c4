/*
 * Data holder for one treasure box as returned in NewTreasureBoxListResult, with its reward range,
 * real reward, position, status, and game and video counters.
 */
package com.cyrilia.task.newtreasurebox.bean;

import com.cyrilia.task.entity.BaseEntity;

public class NewTreasureBoxEntity extends BaseEntity {
    /** 箱子金额大小区间 */
    public String rewardRange;
    /** 实际奖励金额 */
    public float rewardReal;
    /** 箱子序号 */
    public int sort;
    /** 当前箱子状态 */
    public int status;
    /** 完成游戏次数 */
    public int gameNumDone;
    /** 游戏次数 */
    public int gameNum;
    /** 截止游戏次数 */
    public int totalGameNum;
    /** 看视频次数 */
    public int videoNum;
}

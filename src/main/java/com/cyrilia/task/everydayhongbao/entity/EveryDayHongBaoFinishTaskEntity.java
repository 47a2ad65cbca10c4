/*
 * Plain holder for a finish-task group: its type, boost amount, done and required counts, status,
 * and nested task data in ex.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

public class EveryDayHongBaoFinishTaskEntity extends BaseEntity {
    //任务类型
    public int type;

    //提升金额
    public float upMoney;

    //当前前置任务完成数量
    public int doneNum;

    //前置任务完成数量要求
    public int standardNum;

    //完成状态
    public int doneStatus;

    //任务相关数据
    public TaskFinishDataEntity ex;



}

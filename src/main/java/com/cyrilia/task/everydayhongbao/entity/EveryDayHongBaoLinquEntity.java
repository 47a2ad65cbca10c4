package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

/**
 * 实名领取
 */
public class EveryDayHongBaoLinquEntity extends BaseEntity {
    /*
    折现标题
    */
    public String message;
     /*
    折现进度
    */

    public int cashProcess;
     /*
    真实姓名
    */

    public String nickName;


    /*
    总金额
    */
    public float redSumMoney;
    /*
    记录条数
    */
    public int redCount;
    /*
    提升金额
    */
    public float receiveMoney;

}

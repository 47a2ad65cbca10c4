package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

/**
 * 每日红包明细
 */
public class EverydayHongbaoMingxiEntity extends BaseEntity {
    /*
    *时间
    * */
    public String time;
    /*
     *金额
     * */
    public float reward;

    /*
     *状态
     * */
    public int status;

}

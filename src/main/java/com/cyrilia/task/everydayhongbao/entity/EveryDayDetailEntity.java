/*
 * Plain holder for a detail page: the total amount, the record count and the list of
 * EveryDayDetailListEntity rows.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class EveryDayDetailEntity extends BaseEntity {
    /*
    总金额
    */
    public float redSumMoney;
    /*
    记录条数
    */
    public int redCount;


    /*
     * 明细列表
     * */
    public List<EveryDayDetailListEntity> list;
}

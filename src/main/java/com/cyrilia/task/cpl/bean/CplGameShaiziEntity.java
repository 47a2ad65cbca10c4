/*
 * One board cell position with the reward recorded for it.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

public class CplGameShaiziEntity  extends BaseEntity {
    public int position;
    public float reward;// 领取金额（次数），可能存在负数

}

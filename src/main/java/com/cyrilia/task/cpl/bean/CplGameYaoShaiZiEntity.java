/*
 * Result of a dice roll: face rolled, reward and resulting position.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

public class CplGameYaoShaiZiEntity extends BaseEntity {
    public int point;//骰子的面1-6
    public float reward;// 领取金额（次数），可能存在负数
    public int position;//当前位置
}

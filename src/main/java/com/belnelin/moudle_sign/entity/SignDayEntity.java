/*
 * Holds one calendar day, with its day label, status code, reward and nickName, and offers a
 * constructor that sets the first three.
 */
package com.belnelin.moudle_sign.entity;

import com.cyrilia.task.entity.BaseEntity;

public class SignDayEntity extends BaseEntity {
    public String day;// 1-28号
    public int status;// 0.未完成 1，已完成 2，错过
    public float reward;
    public String nickName;

    public SignDayEntity() {
    }

    public SignDayEntity(String day, int status, float reward) {
        this.day = day;
        this.status = status;
        this.reward = reward;
    }
}

/*
 * Unfinished task item; its boxed Integer and Double fields may be null, and unboxing a null value
 * throws.
 */
package com.cyrilia.task.entity;

public class TaskNotDoneEntity extends BaseEntity {

    public Integer adId;
    public String title;
    public String jumpData;
    public String logo;
    public Double oldRewardSum;

    public long expireTime;
    public Integer remainDay;
}

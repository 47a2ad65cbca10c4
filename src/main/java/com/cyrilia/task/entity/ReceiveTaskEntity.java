/*
 * Single-field payload holding the remaining time for a received task.
 */
package com.cyrilia.task.entity;

/**
 * 获取过
 */
public class ReceiveTaskEntity extends BaseEntity {
    public int remainTime;
}

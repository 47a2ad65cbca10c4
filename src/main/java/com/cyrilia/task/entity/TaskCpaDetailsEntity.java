/*
 * Text for one task sub-step: a tip and a demo string.
 */
package com.cyrilia.task.entity;

/**
 * 任务详情
 * 手机号验证码
 */

public class TaskCpaDetailsEntity extends BaseEntity {
    public String tips;

    public String demo;
}

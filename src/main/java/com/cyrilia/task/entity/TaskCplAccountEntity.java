/*
 * Single-field payload carrying an account message string for a CPL task.
 */
package com.cyrilia.task.entity;

public class TaskCplAccountEntity extends BaseEntity {
    public String accountMsg;
}

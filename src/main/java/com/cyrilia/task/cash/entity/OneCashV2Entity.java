/*
 * Holds a response payload with a status, an array of reward amounts and an array of logo strings.
 */
package com.cyrilia.task.cash.entity;

import com.cyrilia.task.entity.BaseEntity;

public class OneCashV2Entity extends BaseEntity {

    public int status;
    public long[] reward;
    public String[] adDOLogo;
}

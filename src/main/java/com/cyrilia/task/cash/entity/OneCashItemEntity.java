/*
 * Holds one step: its money label, its status (1 means reached in the adapter) and its image url.
 */
package com.cyrilia.task.cash.entity;

import com.cyrilia.task.entity.BaseEntity;

public class OneCashItemEntity extends BaseEntity {

    public String money;
    public int status;
    public String url;

}

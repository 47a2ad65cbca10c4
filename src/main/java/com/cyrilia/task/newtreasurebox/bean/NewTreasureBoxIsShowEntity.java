/*
 * Data holder saying whether the entry is shown, plus a message.
 */
package com.cyrilia.task.newtreasurebox.bean;

import com.cyrilia.task.entity.BaseEntity;

public class NewTreasureBoxIsShowEntity extends BaseEntity {

    public String msg;
    /** 是否展示入口 */
    public boolean isShow;
}

/*
 * Data holder for one user-list entry; NewTreasureBoxAutoResult carries a list of these.
 */
package com.cyrilia.task.newtreasurebox.bean;

import com.cyrilia.task.entity.BaseEntity;

public class NewTreasureBoxAutoEntity extends BaseEntity {

    /** 箱子序号 */
    public int boxSort;
    /** 用户头像 */
    public String faceUrl;
    /** 用户昵称 */
    public String userNick;
}

/*
 * One claimable chance entry: an id, status, target reward, counters and a flag for showing
 * progress.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

public class CplGameGetDialogItemEntity extends BaseEntity {
    public int status;
    public int targetReward;
    public int id;
    public int addChance;
    public int number;
    public boolean isVisiProgress;
}

/*
 * Pairs two reward totals with the chance entries listed for claiming.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class CplGameGetDialogEntity extends BaseEntity {

    public float cplReward;   ///活动总额度
    public float activityReward;   //已经获得金额（元）
    public List<CplGameGetDialogItemEntity> chances;
}

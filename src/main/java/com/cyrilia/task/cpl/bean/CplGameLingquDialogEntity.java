/*
 * Two reward totals plus claim records grouped as a list of lists of record items.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class CplGameLingquDialogEntity extends BaseEntity {
    ///活动总额度
    public float cplReward;
    ///已经获得金额（元）
    public float activityReward;
    /**
     * 领取记录列表
     */
    public List<List<CplGameLingquDialogItemEntity>> list;
}

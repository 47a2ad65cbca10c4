/*
 * Groups the ranked entries with a separate entry for the current user.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class CplGameBangEntity extends BaseEntity {
    public List<CplGameBangItemEntity> list;
    public CplGameBangItemEntity userRanking;
}

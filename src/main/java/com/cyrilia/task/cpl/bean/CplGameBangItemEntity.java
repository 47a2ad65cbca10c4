/*
 * Carries one ranking row's user and reward data, plus UI flags and a list of detail items.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class CplGameBangItemEntity extends BaseEntity {

    public int userId;
    public String nickName;
    public String icon;
    public String sort;
    public int reward;
    public float cplReward;

    //界面
    public CplGameBangItemEntity(int bangItem) {
    // Only the inherited viewType is set; every data field keeps its default value.
    viewType=bangItem;
    }

    public CplGameBangItemEntity() {
    }

    public boolean isNoData;

    public boolean isZhankai;

    public List<CplGameBottomItemDataEntity> cplGameZhedieList;
}

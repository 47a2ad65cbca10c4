/*
 * Holds one user's reward amount, nickname and avatar icon.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

public class CplGameBannerEntity  extends BaseEntity {

    public float reward;//获得金额
    public String nickName;
    public String icon;//头像
}

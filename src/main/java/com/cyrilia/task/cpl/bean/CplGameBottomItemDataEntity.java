/*
 * One detail item with reward, title and icon; the int constructor sets only the inherited
 * viewType.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

public class CplGameBottomItemDataEntity extends BaseEntity {
    public CplGameBottomItemDataEntity(int item) {
viewType=item;
    }

    public CplGameBottomItemDataEntity() {
    }

    public float reward;
    public String title;
    public String icon;
}

/*
 * Plain holder for two click flags and two tip strings, with no logic.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

public class CommenCSJToastEntity extends BaseEntity {
    public boolean needClick;
    public boolean isCSKLClick;
    public String firstTip;
    public String lastTips;
}

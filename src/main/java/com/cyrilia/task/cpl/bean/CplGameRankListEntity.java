/*
 * One ranking row with icon, title and an integer reward, each private and read or written only
 * through its getter and setter; no setter checks or converts its value.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

public class CplGameRankListEntity  extends BaseEntity {
    private String icon;
    private int reward;
    private String title;
    public String getIcon() {
        return icon;
    }

    public int getReward() {
        return reward;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

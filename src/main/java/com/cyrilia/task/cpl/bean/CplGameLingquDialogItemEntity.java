/*
 * One claim record with title, reward and createTime held as text.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

public class CplGameLingquDialogItemEntity extends BaseEntity {
    public String title;
    public String createTime;
    public float reward;
}

/*
 * Same record fields, but createTime is a long instead of a String.
 */
package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

//领取记录
public class CplGameLingquDialogListEntity  extends BaseEntity {
    public String title;
    public long createTime;
    public float reward;
}

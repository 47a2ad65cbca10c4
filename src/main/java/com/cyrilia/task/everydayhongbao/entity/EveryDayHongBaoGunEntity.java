/*
 * Holds one scrolling row's avatar URL and comment text, which EveryDayHongBaoGunAdapter reads
 * when binding.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

public class EveryDayHongBaoGunEntity extends BaseEntity {
    /*
   *用户滚动头像
   * */
    public String faceUrl;
    /*
     *金额
     * */
    public String comment;

}

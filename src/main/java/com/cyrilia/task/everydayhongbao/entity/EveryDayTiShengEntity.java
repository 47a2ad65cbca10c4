/*
 * Plain holder for a boost's three float amounts: initial, received and upper limit.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

public class EveryDayTiShengEntity extends BaseEntity {

    /*
     *初始金额
     * */
    public float initialMoney;
    /*
 *领取金额
 * */
    public float receiveMoney;
    /*
      *提升上限金额
      * */
    public float upMoney;

}

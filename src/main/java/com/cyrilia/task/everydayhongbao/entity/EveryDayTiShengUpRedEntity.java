/*
 * Holds only the next claim time, as an int.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

public class EveryDayTiShengUpRedEntity extends BaseEntity {

    /*
     *下次领取时间
     * */
    public int nextTime;

}

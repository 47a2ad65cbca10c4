package com.cyrilia.task.cpl.bean;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

////门槛， 每次任务，时间
public class CplGameListEntity extends BaseEntity {
    public String title;//门槛
    public int times;//次数
    public String start;//开始时间
    public String end;//结束时间
    /**
     * Board cell the player currently stands on.
     */
    public int position;//当前第几格施子
    public List<CplGameShaiziEntity> rewards;//领取记录
}

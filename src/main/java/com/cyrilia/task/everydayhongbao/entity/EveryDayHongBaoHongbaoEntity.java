/*
 * Holds the list of video red packets as EveryDayHongBaoHengEntity rows, plus a single current
 * entry; both are null until set.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class EveryDayHongBaoHongbaoEntity extends BaseEntity {
    /*
   * 视频红包列表
   * */
    public List<EveryDayHongBaoHengEntity> upTaskVideoList;

    /*
     * 专用领取单个
     * */
    public EveryDayHongBaoHengEntity currentUpTasks;

}

/*
 * Wraps the list of EveryDayHongBaoConfigEntity pre-task configs; it is null until set.
 */
package com.cyrilia.task.everydayhongbao.entity;

import com.cyrilia.task.entity.BaseEntity;

import java.util.List;

public class EveryDayHongBaoMoreEntity extends BaseEntity {
    /*
   *前置任务配置列表
   * */
    public List<EveryDayHongBaoConfigEntity> upTaskMoreList;


}

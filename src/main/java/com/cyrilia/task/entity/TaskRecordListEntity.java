/*
 * One list of task records with three counters: already mined, mining, and completed.
 */
package com.cyrilia.task.entity;

import java.util.List;

public class TaskRecordListEntity extends BaseEntity {
    public List<TaskRecordEntity> list;
    public int jin; //已淘金
    public int yin; //淘金中
    public int tong; //已完成

}

package com.cyrilia.task.entity;

import java.util.HashMap;
import java.util.List;

/**
 * 数据处理: 收益卡 和 黄金单 都是 选择着的
 * 返回收益卡VIP, 收益卡VIP, 黄金单Ticket
 */
public class TaskCplCardTicketEntity extends BaseEntity {

    /**
     * 5,10,15,20的收益卡集合
     */
    public HashMap<Integer, Float> fixVochersMap;
    /**
     * 金卡
     * 收益卡VIP无集合(在fixVochersMap已处理, 为5的倍数)
     */
    public List<TicketEntity> goldVochersList;

}

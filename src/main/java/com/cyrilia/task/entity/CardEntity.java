/*
 * Groups ticket lists by availability: before, today and tomorrow hold TicketEntity items, while
 * used and expired hold TicketSignEntity items.
 */
package com.cyrilia.task.entity;

import java.util.List;

public class CardEntity extends BaseEntity {
    public List<TicketEntity> before;//之前未使用
    public List<TicketEntity> today;//今天可用
    public List<TicketEntity> tomorrow;//明天可用

    public List<TicketSignEntity> alreadyUse;//已经使用
    public List<TicketSignEntity> unUse;//过期或失效
}

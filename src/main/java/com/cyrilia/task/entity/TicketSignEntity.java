/*
 * Plain data holder for one ticket sign-in record. It carries the ticket's id, type and status
 * codes, the giving user, its times and a comment.
 */
package com.cyrilia.task.entity;

public class TicketSignEntity extends BaseEntity{

    /*
     *水票Id
     *
     * */
    public int ticketId;
    /*
     *水票类型(-2(购买),-1(补签票),1(普通票),2（高级票）,3(全勤票),4(体验套装))
     *
     * */
    public int ticketType;
    /*
     *水票状态(-3 最后一天过期票，-2：签到任务分享，-1:已签到，0:待签到 1:未签到)
     *
     * */
    public int ticketStatus;
    /*
     *用户ID
     *
     * */
    public int userId;
    /*
     *来自用户ID
     *
     * */
    public int fromUserId;
    /*
     *水票获得日期
     *
     * */
    public long startTime;

    public String strDate;

    public long createTime;

    public long updateTime;

    /**
     * Free text, not checked by this class; line defaults to false.
     */
    public String comment;
    public boolean line;

}

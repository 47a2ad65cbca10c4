/*
 * Plain data holder for one ticket record. It holds the ticket's id, type and status codes, its
 * dates and its owner, and it has no methods.
 */
package com.cyrilia.task.entity;

public class TicketEntity extends BaseEntity {

    /*
     *水票Id
     *
     * */
    public int voucherId;
    /*
     *步骤数
     *
     * */
    public int stepNum;
    /*
     *水票状态,-1.未开始,0.待审核,1.已审核,2.未通过
     *
     * */
    public int status;

    /**
     * Start moment as a long, next to strDate, which holds a text form of the date.
     */
    public long startDateTime;
    /*
     *水票类型类型(-2(购买),-1(补签票),1(普通票),2（高级票）,3(全勤票),4(体验套装))
     *
     * */
    public int voucherType;

    /*
     *状态,-3 最后一天过期票，-2签到任务分享，-1:已签到，0:待签到,1:未签到
     *
     * */
    public int voucherStatus;

    public String strDate;

    public long createTime;

    /**
     * The ticket amount is a float, so fractional values can be held.
     */
    public float voucherNum;

    public long updateTime;

    public boolean line;

    public int voucherScope;


    /*
     *体验活动ID
     *
     * */
    public int experienceId;
    /*
     *用户ID
     *
     * */
    public int userId;
    //是否是明日票
    public boolean isTomorrow;



}

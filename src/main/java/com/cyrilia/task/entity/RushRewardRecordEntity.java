/*
 * One ranked winner: rank, masked account id, award time as a long, and an integer reward.
 */
package com.cyrilia.task.entity;

public class RushRewardRecordEntity extends BaseEntity {


    /**
     * rank : 1
     * accountId : 100****0001
     * getTime : 1469545972
     * reward : 5
     */

    public int rank;
    public String accountId;
    public long getTime;
    public int reward;
}

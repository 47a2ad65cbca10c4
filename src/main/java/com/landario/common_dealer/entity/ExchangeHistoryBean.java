/*
 * Check dataType before num. For example, dataType 0 with num -1 is a rejection, while dataType -1
 * with num 50 is 50 coins.
 */
package com.landario.common_dealer.entity;

/**
 * DNaccount/getGoldExchangeListByUserId: one exchange. dataType 0: num is the review state
 * (0 pending, -1 rejected, 1 paid, -2 returned); -1/-2: num is a coin amount.
 */
public class ExchangeHistoryBean {
    public String tips;
    public String createTime;
    public String comment;
    public int dataType;
    public int num;
}

/*
 * A plain holder; Gson sets its fields from the JSON keys of the same names.
 */
package com.landario.common_dealer.entity;

/** One row of the coin or minute ledger (DNaccount/goldList, DNaccount/timeCountList). */
public class BillDetailBean {
    public String createTime;
    public String title;
    public int num;
}

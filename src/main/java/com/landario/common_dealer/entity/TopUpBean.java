/*
 * price and days are boxed and may be null, while num and checked default to 0.
 */
package com.landario.common_dealer.entity;

/** callrecharge/timeCountRechargePlan: one top-up plan (minutes, price, VIP days given). */
public class TopUpBean {
    public int id;
    public int num;
    public Float price;
    public int checked;
    public Integer days;
    public int partner;
}

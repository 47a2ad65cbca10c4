package com.landario.common_dealer.entity;

/** callrecharge/userRechargeDN: the unpaid order created for a plan, to be paid through payType. */
public class TopUpPayBean {
    public String orderId;
    public float price;
    public String payType;
    public boolean paid;
}

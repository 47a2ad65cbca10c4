/*
 * @SerializedName maps the JSON key package onto packageValue, because package is a Java keyword
 * and cannot be a field name. appid through sign are filled only when the reply carries them and
 * are otherwise null.
 */
package com.landario.common_dealer.entity;

import com.google.gson.annotations.SerializedName;

/**
 * callrecharge/userRechargeDN: the unpaid order created for a plan, to be paid through payType; a
 * WeChat order also carries WeChat's prepay answer, the fields of its PayReq.
 */
public class TopUpPayBean {
    public String orderId;
    public float price;
    public String payType;
    public boolean paid;
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageValue;
    public String sign;
}

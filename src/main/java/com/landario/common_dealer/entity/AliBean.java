/*
 * A plain holder that Gson fills by matching JSON keys to the field names.
 */
package com.landario.common_dealer.entity;

/** user/alipay/get: the bound Alipay account (null data when none is bound). */
public class AliBean {
    public String payId;
    public String payName;
}

/*
 * There is only a getter; the string has to be parsed with that pattern before dates can be
 * compared.
 */
package com.landario.common_dealer.entity;

/** user/getUserVipExpireTime: "yyyy-MM-dd HH:mm:ss". */
public class VipBean {
    private String vipExpireTime;

    public String getVipExpireTime() {
        return vipExpireTime;
    }
}

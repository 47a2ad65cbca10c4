/*
 * Holds one pick from the call options dialog. code says which action was chosen, and phone
 * carries a number alongside it. Both are set through setters, not from JSON.
 */
package com.landario.common_dealer.entity;

/** The choice made in the call options dialog: code 11 free callback call, 22 local call, 33 help, 44 VIP. */
public class CallBean {
    private int code;
    private String phone;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

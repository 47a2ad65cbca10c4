/*
 * A mutable holder with getters and setters, so one instance can be filled step by step. code
 * picks the step, and with it the fields that matter: phone alone for 10, and phone with phoneCode
 * for 20.
 */
package com.landario.common_dealer.entity;

/** What the bind-phone dialog asks for: code 10 send the SMS code to phone, 20 bind phone with phoneCode. */
public class BindPhoneBean {
    private int code;
    private String phone;
    private String phoneCode;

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

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}

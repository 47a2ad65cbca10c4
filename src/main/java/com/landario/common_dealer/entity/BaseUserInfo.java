/*
 * gender is a primitive int, so a missing key reads as 0, which means female.
 */
package com.landario.common_dealer.entity;

/** user/getUserInfo: birth (yyyy-MM-dd), address and gender (-1 unset, 0 female, 1 male). */
public class BaseUserInfo {
    public String birth;
    public String address;
    public int gender;
}

/*
 * The primitive ids read 0 when missing. recomUserId is a string, and isNew is a primitive boolean
 * that defaults to false.
 */
package com.landario.common_dealer.entity;

/** user/loginByWx, user/get: the signed-in user, stored by the app as JSON. */
public class UserBean {
    public int userId;
    public String sign;
    public String faceUrl;
    public String nickName;
    public String phone;
    public int vipCardId;
    public String recomUserId;
    public int inviteExpert;
    public boolean isNew;
}

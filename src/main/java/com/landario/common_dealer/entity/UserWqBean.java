/*
 * The three switches are boxed, so a missing one is null, which is neither shown nor hidden.
 */
package com.landario.common_dealer.entity;

/** user/getUserWechatInfo: WeChat and QQ ids and the three visibility switches (1 shown, -1 hidden). */
public class UserWqBean {
    public String weChat;
    public String qq;
    public Integer recomVisible;
    public Integer masterRecomVisible;
    public Integer invitedVisible;
}

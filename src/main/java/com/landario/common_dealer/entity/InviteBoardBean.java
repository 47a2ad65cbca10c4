/*
 * One board row: a nickname, an avatar and the income num as an int.
 */
package com.landario.common_dealer.entity;

/** user/recom/sumList: one row of the invite income board. */
public class InviteBoardBean {
    public String userIdNickName;
    public String userIdFaceUrl;
    public int num;
}

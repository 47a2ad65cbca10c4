/*
 * Two strings per scrolling line: the avatar picture's address and the shown text.
 */
package com.landario.common_dealer.entity;

/** user/recom/getScrolList: one line of the scrolling invite news (avatar and text). */
public class InviteAutoBean {
    public String faceUrl;
    public String content;
}

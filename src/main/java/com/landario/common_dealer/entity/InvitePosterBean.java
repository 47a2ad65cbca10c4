/*
 * imgUrl is the poster picture's address; there is one instance per poster.
 */
package com.landario.common_dealer.entity;

/** user/recom/getQRCodePoster: one invite poster picture. */
public class InvitePosterBean {
    public String imgUrl;
}

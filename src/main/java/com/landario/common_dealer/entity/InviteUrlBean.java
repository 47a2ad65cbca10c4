/*
 * Both are plain strings that Gson fills from keys of the same names.
 */
package com.landario.common_dealer.entity;

/** user/recom/getQRCode: the user's invite link and its QR code picture. */
public class InviteUrlBean {
    public String url;
    public String qrCodeUrl;
}

/*
 * The switches are primitive ints, so a switch missing from the reply reads as 0 and the item
 * shows.
 */
package com.landario.common_dealer.entity;

/** config/getHideFlag: the channel's switches, 0 = show. */
public class ConfigChannelBean {
    public int hideFlag;
    public int adHide;
    public int callRingHide;
    public int newsHide;
    public int fortuneHide;
    public int earnMoneyHide;
    public int findHide;
}

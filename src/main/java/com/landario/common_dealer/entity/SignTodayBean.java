/*
 * reward is a primitive int, so a missing key reads as 0 minutes.
 */
package com.landario.common_dealer.entity;

/** taskSign/daniao/sign: the minutes given for today's sign-in. */
public class SignTodayBean {
    public int reward;
}

/*
 * isFirst is a primitive boolean, so a missing key reads as false.
 */
package com.landario.common_dealer.entity;

/** call/promptGuide: whether the user has never placed a call (shows the first-call guide). */
public class FirstCallBean {
    public boolean isFirst;
}

/*
 * Three ints: the minutes per video, today's count and the daily maximum.
 */
package com.landario.common_dealer.entity;

/** user/watchVideo/info: minutes per sign-in video and the videos left today. */
public class SignVideoBean {
    public int reward;
    public int todayCount;
    public int maxCount;
}

/*
 * Process-wide static state for the SDK, with no instances and no locking. It holds ad platform
 * info, the user, device and channel ids, feature switches, and the lock and charge screen
 * schedule. AppPrefs writes the next-show times, the lock show count and the lock show time here
 * as it persists them.
 */
package com.teldalin.murphy.config;

import com.teldalin.murphy.http.model.config.AdvertPlatFormInfo;

public class AppState {

    /**
     * Ad platform app ids from the SDK config; null until it arrives.
     */
    public static AdvertPlatFormInfo adPlatFormInfo;

    public static String userId;
    public static String deviceId;
    public static String channelId;

    public static boolean chargeEnabled;

    public static boolean lockEnabled;

    public static boolean networkEnabled;
    /**
     * 锁屏界面下次展示时间
     */
    public static long lockShowNextTime;
    /**
     * 充电界面下次展示时间
     */
    public static long chargeShowNextTime;
    /**
     * 锁屏界面打开次数
     */
    public static int lockShowCount;
    /**
     * 锁屏界面打开时间
     */
    public static long lockShowTime;

    public static boolean chargeScreenOpen;

    public static boolean lockScreenOpen;
}

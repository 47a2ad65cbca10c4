/*
 * Typed accessors over one preference file, "murphy_pref_name", stored through SharedPrefs.
 * Setters for the lock and charge next-show times and the lock show record also update AppState.
 * Getters read only storage and never refresh AppState. With a null Context, reads return defaults
 * and writes are skipped.
 */
package com.teldalin.murphy.prefs;

import android.content.Context;

import com.teldalin.murphy.config.AppState;
import com.teldalin.murphy.device.TimeFormatter;

public abstract class AppPrefs {

    public static long getChargeShowNextTime(Context context) {
        return SharedPrefs.getLong2(context, "murphy_pref_name", "chargeShowNextTime", 0);
    }

    public static void setChargeShowNextTime(Context context, long val) {
        AppState.chargeShowNextTime = val;
        SharedPrefs.putLong2(context, "murphy_pref_name", "chargeShowNextTime", val);
    }


    public static long getLockShowNextTime(Context context) {
        return SharedPrefs.getLong2(context, "murphy_pref_name", "lockShowNextTime", 0);
    }

    public static void setLockShowNextTime(Context context, long val) {
        AppState.lockShowNextTime = val;
        SharedPrefs.putLong2(context, "murphy_pref_name", "lockShowNextTime", val);
    }

    /**
     * Returns the raw "date&count&time" string written by recordLockShow, or "" if it was never
     * recorded.
     */
    public static String getLockShowCountOrTime(Context context) {
        return SharedPrefs.getString2(context, "murphy_pref_name", "lockShowCountOrTime", "");
    }

    // 保存格式: 日期&次数&下次展示时间
    public static void recordLockShow(Context context, long delayTime) {
        // The count starts from whatever AppState holds in memory. The stored string is not read
        // back here, so after a restart counting resumes from AppState's current value.
        AppState.lockShowCount++;
        AppState.lockShowTime = System.currentTimeMillis() + delayTime;
        String date = TimeFormatter.getTodayKey();
        // For example, with count 2, delay 60000 and now 1000, the stored value is "<today
        // key>&3&61000". The clock is read twice, so the stored time can differ by a few
        // milliseconds from AppState.lockShowTime.
        String val = date + "&" + AppState.lockShowCount + "&" + (System.currentTimeMillis() + delayTime);
        SharedPrefs.putString2(context, "murphy_pref_name", "lockShowCountOrTime", val);
    }

    public static void setLockSetCloseDay(Context context, int val) {
        SharedPrefs.putInt2(context, "murphy_pref_name", "lockSetCloseDay", val);
    }

    public static int getLockSetCloseDay(Context context) {
        return SharedPrefs.getInt2(context, "murphy_pref_name", "lockSetCloseDay", 0);
    }

    public static void setOpenLockFailCount(Context context, long openLockFailCount) {
        SharedPrefs.putLong2(context, "murphy_pref_name", "openLockFailCount", openLockFailCount);
    }

    /**
     * Defaults to 0 when the value was never set or the Context is null.
     */
    public static long getOpenLockFailCount(Context context) {
        return SharedPrefs.getLong2(context, "murphy_pref_name", "openLockFailCount", 0);
    }

    public static void setMurphyNewsUserId(Context context, String murphyNewsUserId) {
        SharedPrefs.putString2(context, "murphy_pref_name", "murphyNewsUserId", murphyNewsUserId);
    }

    public static String getMurphyNewsUserId(Context context) {
        return SharedPrefs.getString2(context, "murphy_pref_name", "murphyNewsUserId", "");
    }

    /**
     * Returns true only while the stored expiry lies in the future. The default of 0 makes it
     * false until grantShowLockPermission has run.
     */
    public static boolean isLockPermissionActive(Context context) {
        return SharedPrefs.getLong2(context, "murphy_pref_name", "showLockPermission", 0) > System.currentTimeMillis();
    }

    // 锁屏权限有效期设为一天后
    public static void grantShowLockPermission(Context context) {
        // 24*60*60*1000 is 86,400,000 ms, which fits in int arithmetic before being added to the
        // long clock value.
        SharedPrefs.putLong2(context, "murphy_pref_name", "showLockPermission", System.currentTimeMillis() + 24 * 60 * 60 * 1000);
    }
}

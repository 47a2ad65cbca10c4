/*
 * Gathers what the app reports about its install and device: the build channel, an inviter code
 * taken from the clipboard, hardware and subscriber ids, SIM state, and a JSON comment. The id
 * getters return "" rather than throw when a permission is denied or a value is absent. getComment
 * joins the sensor and battery figures that the caller read with Build facts and with the
 * installed subset of a package list.
 */
package com.landario.common_dealer.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.landario.common_dealer.base.BaseApplication;

/**
 * Channel, inviter and device facts sent at login.
 */
public class CommonUtils {

    /** The UMENG_CHANNEL meta-data of the manifest ("official" when none is set). */
    public static String getUmengChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all, so it is checked
            // before get.
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // toString lets a value that the bundle stored as a number still come back as
                // text.
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "official";
    }

    /** The inviter code the user copied (the clipboard's first text), or "" when there is none. */
    public static CharSequence getInviter(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            // Only the first clip item is read, and trimmed. A clip without text gives null text
            // and ends up as "".
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                CharSequence text = clip.getItemAt(0).getText();
                if (text != null) {
                    return text.toString().trim();
                }
            }
        }
        return "";
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSerialId(Context context) {
        try {
            // From Android O on, Build.getSerial throws SecurityException when the app lacks the
            // needed permission, and that becomes "". Older releases read the Build.SERIAL field
            // instead.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getSubscriberId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The service can be absent, and getSubscriberId can return null or throw without
            // permission; all three cases end as "".
            String id = tm != null ? tm.getSubscriberId() : null;
            return id != null ? id : "";
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        // Uses BaseApplication.getContext() rather than a parameter, and turns null into "".
        String id = Settings.Secure.getString(BaseApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** True when a SIM card is present and ready. */
    public static boolean getSimState(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Any state other than READY, such as absent, locked or unknown, and a missing service all
        // give false.
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /**
     * Device record comment: accelerometer reading, battery state and level, device facts, and
     * which of the packages named in packageList (comma separated) are installed.
     */
    public static String getComment(Context context, float x, float y, float z, String batteryStatus,
                                    int batteryLevel, String packageList) {
        JsonObject comment = new JsonObject();
        comment.addProperty("x", x);
        comment.addProperty("y", y);
        comment.addProperty("z", z);
        comment.addProperty("batteryStatus", batteryStatus);
        comment.addProperty("batteryLevel", batteryLevel);
        comment.addProperty("brand", Build.BRAND);
        comment.addProperty("model", Build.MODEL);
        comment.addProperty("sdk", Build.VERSION.SDK_INT);
        JsonArray installed = new JsonArray();
        if (!TextUtils.isEmpty(packageList)) {
            PackageManager pm = context.getPackageManager();
            // Accepts plain "a.b, c.d" or array text like ["a.b","c.d"]. Brackets, quotes and
            // whitespace are stripped to give a.b,c.d, which is then split on commas. Empty
            // pieces, such as those from ",,a.b", are skipped just below.
            for (String name : packageList.replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                if (name.isEmpty()) {
                    continue;
                }
                // Each name is probed with getPackageInfo. A missing package throws and is left
                // out, so installed lists only the names that were found.
                try {
                    pm.getPackageInfo(name, 0);
                    installed.add(name);
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
        }
        // installed is added even when it is empty, so the key is always present.
        comment.add("installed", installed);
        return comment.toString();
    }
}

// Stand-in for the TZ (Coral/ShanHu) SDK's logger.
package com.tz.sdk.core.utils;

import android.util.Log;

public class LogUtil {
    public static void debug(String tag, String message, boolean local) {
        Log.d(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, boolean local) {
        Log.e(tag, String.valueOf(message));
    }
}

// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
package com.tz.sdk.core.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void debug(String tag, String msg, boolean onlyDebug) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, boolean onlyDebug) {
        Log.e(tag, String.valueOf(msg));
    }
}

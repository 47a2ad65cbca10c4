/*
 * Forwards messages to android.util.Log under the caller's tag while a process-wide debug switch
 * is on.
 */
package com.landario.common_dealer.utils;

import android.util.Log;

/**
 * Log wrapper; setDebug(false) silences it. A null message is logged as "null".
 */
public class LogUtils {
    /**
     * The flag is static, so one setDebug call silences every caller; logging stays on until that
     * call.
     */
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}

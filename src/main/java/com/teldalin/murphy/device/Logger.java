/*
 * Writes debug, info and error messages under the single tag "murphy"; a null message is logged as
 * "null".
 */
package com.teldalin.murphy.device;

import android.util.Log;

public class Logger {

    private static final String TAG = "murphy";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

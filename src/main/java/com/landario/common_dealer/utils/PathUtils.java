/*
 * Resolves the crash-log directory. It prefers the app's external cache and falls back to the
 * internal cache when external storage gives no directory.
 */
package com.landario.common_dealer.utils;

import android.content.Context;

import java.io.File;

/**
 * App directories.
 */
public class PathUtils {
    /** Directory for crash logs, ending with a separator (created when missing). */
    public static String getApkCash(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a file name directly.
        return dir.getAbsolutePath() + File.separator;
    }
}

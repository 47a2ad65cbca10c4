/*
 * Measures and empties the app's internal and external cache directories. getFolderSize walks the
 * tree recursively, summing file lengths, and getFormatSize turns the byte total into a short
 * text. clearAllCache removes the contents depth first. A null external cache dir, as when storage
 * is unavailable, counts as empty and is skipped.
 */
package com.landario.common_dealer.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's caches (internal and external cache dirs).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** Deletes what the directory holds; the directory itself stays. */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                // Children are emptied before delete because File.delete fails on a directory that
                // is not empty. A file that cannot be deleted simply stays.
                child.delete();
            }
        }
    }

    /** "0K", "12.5KB", "3.2MB", "1.05GB". */
    private static String getFormatSize(double size) {
        // For example, 1,572,864 bytes is 1536 KB; the loop divides once to give 1.5, which yields
        // "1.5MB". Anything under 1024 bytes gives "0K".
        double kb = size / 1024;
        if (kb < 1) {
            return "0K";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = kb;
        int unit = 0;
        // Division stops at TB, so larger sizes are shown as a TB figure above 1024.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The value is rounded half up to two decimals, and trailing zeros are stripped, so 2.50
        // prints as 2.5.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + units[unit];
    }
}

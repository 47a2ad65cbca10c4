/*
 * Tells whether WeChat is installed by asking the package manager for its package info.
 * NameNotFoundException is the only failure caught, and it means no.
 */
package com.landario.common_dealer.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks for the WeChat app.
 */
public class AliWxUtil {
    public static boolean isWxInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Checks runtime permissions. Below API 23 it treats every permission as granted and never calls
 * checkSelfPermission.
 */
package com.cyrilia.task.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class PermissionUtils {

    /** 檢查權限 */
    public static boolean hasPermission (Context context, String permission) {
        // Before Marshmallow, permissions are granted at install time, so there is nothing to
        // check at run time.
        if (!isMarshmallowOrLater()) return true;
        int result = context.checkSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    public static boolean hasPermissions (Context context, String []permissions) {
        if (!isMarshmallowOrLater()) return true;
        for (String permission:permissions
        ) {
            int result = context.checkSelfPermission(permission);
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }


    /** 版本是否不低於 6.0 */
    public static boolean isMarshmallowOrLater () {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}

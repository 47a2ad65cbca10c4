// Stand-in for the Umeng common SDK's UMConfigure (com.umeng.commonsdk, not served here).
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    /**
     * Does nothing here; the library's init starts its SDK with these settings.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
    }
}

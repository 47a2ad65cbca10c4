// Stand-in for the Tencent GDT SDK class com.qq.e.comm.managers.GDTADManager: keeps the app id it
// is initialised with; no ad service is started.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();
    private String appId;

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores the context and always returns true, while the real GDT initWith can return false
     * when SDK setup fails.
     */
    public boolean initWith(Context context, String appId) {
        this.appId = appId;
        return true;
    }
}

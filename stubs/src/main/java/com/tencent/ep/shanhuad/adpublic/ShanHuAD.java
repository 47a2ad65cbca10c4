// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
// Reports go to the log.
package com.tencent.ep.shanhuad.adpublic;

import android.util.Log;

import com.tencent.qqpim.discovery.AdDisplayModel;

public final class ShanHuAD {
    private static final String TAG = "ShanHuAD";

    private ShanHuAD() {
    }

    public static void reportStartDownload(AdDisplayModel model) {
        Log.i(TAG, "start download " + model.toSDKString());
    }

    public static void reportDownloadFinish(AdDisplayModel model) {
        Log.i(TAG, "download finished " + model.toSDKString());
    }

    public static void reportInstalled(AdDisplayModel model) {
        Log.i(TAG, "installed " + model.toSDKString());
    }

    public static void reportActive(AdDisplayModel model) {
        Log.i(TAG, "active " + model.toSDKString());
    }
}

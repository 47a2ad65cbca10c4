// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
package com.tmsdk.module.coin;

import com.google.gson.Gson;

public final class AppRetainUtil {
    private static final Gson GSON = new Gson();

    private AppRetainUtil() {
    }

    public static void putDownloadAppToSp(String packageName, AppRetainModel model) {
        AppRetainSpUtil.getISharePreferenceImp().putString(packageName, GSON.toJson(model));
    }

    public static void putInstalledAppToSp(String packageName, AppRetainModel model) {
        AppRetainSpUtil.getISharePreferenceImp().putString(packageName, GSON.toJson(model));
    }
}

// Stand-in for the Tencent tmsdk coin module: records downloaded / installed apps.
package com.tmsdk.module.coin;

import com.google.gson.Gson;

public class AppRetainUtil {
    private static final Gson GSON = new Gson();

    public static void putDownloadAppToSp(String packageName, AppRetainModel model) {
        AppRetainSpUtil.getISharePreferenceImp().putString(packageName, GSON.toJson(model));
    }

    public static void putInstalledAppToSp(String packageName, AppRetainModel model) {
        AppRetainSpUtil.getISharePreferenceImp().putString(packageName, GSON.toJson(model));
    }
}

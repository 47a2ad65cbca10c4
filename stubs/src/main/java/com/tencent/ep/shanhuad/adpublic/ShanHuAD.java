// Stand-in for the Tencent ShanHu ad SDK's entry point. Reports only go to the log (the real SDK
// sends them to its server); an ad click hands the ad to the app's H5BrowserListener later, on the
// main thread.
package com.tencent.ep.shanhuad.adpublic;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;

import android.util.Log;

public class ShanHuAD {
    public static void onAdClick(final AdMetaInfo adMetaInfo, final AdDisplayModel adDisplayModel, final H5BrowserListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String downloadUrl = adDisplayModel != null ? adDisplayModel.appDownloadUrl : (adMetaInfo != null ? adMetaInfo.downloadUrl : null);
            if (downloadUrl == null || downloadUrl.isEmpty()) {
                listener.openH5(adMetaInfo != null ? adMetaInfo.downloadUrl : "");
            } else {
                listener.openAppDetailPage(adMetaInfo, adDisplayModel);
            }
        });
    }

    public static void reportStartDownload(AdDisplayModel model) {
        report(model, "start_download");
    }

    public static void reportDownloadFinish(AdDisplayModel model) {
        report(model, "download_finish");
    }

    public static void reportInstalled(AdDisplayModel model) {
        report(model, "installed");
    }

    public static void reportActive(AdDisplayModel model) {
        report(model, "active");
    }

    private static void report(AdDisplayModel model, String event) {
        Log.d("ShanHuAD", event + " " + (model == null ? "" : model.packageName));
    }
}

// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
// One app download of a Coral ad: its state, and the reports of each step, which go through the
// app's coral.download.h5.DownloadReportProxy as in the SDK's H5 download flow and to the ad's
// listener; activation submits the reward task.
package com.tz.sdk.coral.callback.h5;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;
import com.tencent.qqpim.discovery.AdDisplayModel;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;

import coral.download.h5.DownloadReportProxy;

public class DownloadProcess {
    public String apkPath;
    public BroadcastReceiver receiver;
    private final Context context;
    private final CoralAD coralAd;
    private final AdMetaInfo adMetaInfo;
    private final AdDisplayModel adDisplayModel;
    private final RewardTask rewardTask;
    private final CoralADListener listener;
    private long id;

    public DownloadProcess(Context context, CoralAD coralAd, AdMetaInfo adMetaInfo, AdDisplayModel adDisplayModel,
                           RewardTask rewardTask, CoralADListener listener) {
        this.context = context;
        this.coralAd = coralAd;
        this.adMetaInfo = adMetaInfo;
        this.adDisplayModel = adDisplayModel;
        this.rewardTask = rewardTask;
        this.listener = listener;
    }

    public String getDownloadUrl() {
        return coralAd.getDownloadUrl();
    }

    public CoralAD getCoralAd() {
        return coralAd;
    }

    public String getPackageName() {
        return adDisplayModel != null ? adDisplayModel.packageName : (adMetaInfo != null ? adMetaInfo.packageName : null);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void reportDownloadStart(boolean fromSdk) {
        if (adDisplayModel != null) {
            DownloadReportProxy.reportStartDownload(adDisplayModel);
        }
        if (listener != null) {
            listener.onAppDownloading(coralAd, coralAd.getTitle());
        }
    }

    public void reportDownloadSuccess(String apkPath, boolean fromSdk) {
        this.apkPath = apkPath;
        if (adDisplayModel != null && adMetaInfo != null) {
            DownloadReportProxy.reportDownloadFinished(adMetaInfo, adDisplayModel, apkPath);
        }
        if (listener != null) {
            listener.onAppDownloaded(coralAd, coralAd.getTitle(), getPackageName());
        }
    }

    public void reportInstallSuccess(boolean fromSdk) {
        if (adDisplayModel != null && adMetaInfo != null) {
            DownloadReportProxy.reportInstalled(adMetaInfo, adDisplayModel);
        }
        if (listener != null) {
            listener.onAppInstalled(coralAd, coralAd.getTitle(), getPackageName());
        }
    }

    /** The app was opened: the download task is done and goes to the task's submit. */
    public void reportAppActivated() {
        if (adDisplayModel != null) {
            DownloadReportProxy.reportActivated(adMetaInfo, adDisplayModel);
        }
        if (listener != null) {
            listener.onAppActivated(coralAd, getPackageName(), null);
        }
        if (rewardTask != null) {
            rewardTask.submit(context, coralAd, listener);
        }
    }

    @Override
    public String toString() {
        return "DownloadProcess{id=" + id + ", url=" + getDownloadUrl() + ", apkPath=" + apkPath + "}";
    }
}

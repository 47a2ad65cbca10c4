// Stand-in for the TZ Coral SDK: callbacks of a Coral ad and its reward task. The boolean hooks
// return whether the SDK should go on with its own handling.
package com.tz.sdk.coral.callback;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.h5.DownloadProcess;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;
import com.tz.sdk.core.ad.ADError;

import java.util.List;

public abstract class CoralADListener {
    public void onAdLoaded(List<CoralAD> adList) {
    }

    public void onAdFailed(ADError error) {
    }

    public boolean onAdShow(CoralAD ad) {
        return false;
    }

    public boolean onAdClicked(CoralAD ad) {
        return false;
    }

    public boolean onAppDownloading(CoralAD ad, String appName) {
        return false;
    }

    public boolean onAppDownloaded(CoralAD ad, String appName, String packageName) {
        return false;
    }

    public boolean onAppInstalled(CoralAD ad, String appName, String packageName) {
        return false;
    }

    public boolean onAppActivated(CoralAD ad, String appPackage, String activity) {
        return false;
    }

    public boolean download(DownloadProcess process) {
        return true;
    }

    public boolean openH5(CoralAD ad, String landingPageUrl) {
        return true;
    }

    public boolean onTaskAvailable(RewardTask task) {
        return false;
    }

    public boolean onTaskNotAvailable(int code, ADError error) {
        return false;
    }

    public void onTaskSubmitFailed(RewardTask task, ADError error) {
    }

    public void onTaskSubmitSuccess(List<TaskResult> results) {
    }
}

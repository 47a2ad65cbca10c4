/*
 * Bridges one task row to the Coral SDK: start checks that the row carries an ad, then hands
 * ShanHuAD.onAdClick a CoralH5Listener holding that ad, a RewardTask of the given type and a weak
 * reference to this object's callback. The callback toasts while the app downloads and broadcasts
 * on the first successful submit result.
 */
package com.cyrilia.task.shanhu.ad_v3;

import android.app.Activity;
import android.content.Intent;

import com.cyrilia.task.entity.TaskEntity;
import com.landario.common_dealer.utils.ToastUtil;
import com.tencent.ep.shanhuad.adpublic.ShanHuAD;
import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.coral.task.RewardTask;
import com.tz.sdk.coral.task.TaskResult;

import java.lang.ref.WeakReference;
import java.util.List;

import coral.download.h5.CoralH5Listener;

/**
 * Starts the Coral (ShanHu) download task of a list row (BaseTaskFragment, task type 103 =
 * download reward): hands a CoralH5Listener for the row's ad to the ShanHu SDK, which downloads,
 * installs and opens the app through it; when the reward task is submitted successfully,
 * action_shanhu_sdk_task_finish tells the list (BaseTaskFragment) to show the finished dialog.
 */
public class CoralDownload {
    /** The download running now: the SDK holds its listener only weakly. */
    private static CoralDownload current;
    private final Activity activity;
    private final int taskType;
    private final TaskEntity task;

    public CoralDownload(Activity activity, int taskType, TaskEntity task) {
        this.activity = activity;
        this.taskType = taskType;
        this.task = task;
    }

    /**
     * The SDK reaches this only through a WeakReference, so it stays alive only while this object
     * does; start keeps the object alive through the static current field.
     */
    private final CoralADListener listener = new CoralADListener() {
        @Override
        public boolean onAppDownloading(CoralAD ad, String appName) {
            ToastUtil.shortShow(activity, "正在下载，安装后打开试玩即可获得奖励～");
            return false;
        }

        @Override
        public void onTaskSubmitSuccess(List<TaskResult> results) {
            if (results == null) {
                return;
            }
            // Broadcasts for the first result with code 0 and stops, so several successes send one
            // broadcast; a null list or no code-0 result sends none.
            for (TaskResult result : results) {
                if (result.getCode() == 0) {
                    activity.sendBroadcast(new Intent("com.belnelin.ttqw.action_shanhu_sdk_task_finish"));
                    break;
                }
            }
        }
    };

    public void start() {
        // Returns before current is set, so a rejected start leaves the previous download's
        // callback referenced.
        if (task == null || task.coralAD == null) {
            ToastUtil.shortShow(activity, "任务暂不可用");
            return;
        }
        current = this;
        CoralAD ad = task.coralAD;
        CoralH5Listener h5Listener = new CoralH5Listener(activity);
        h5Listener.coralAd = ad;
        h5Listener.rewardTask = new RewardTask(taskType);
        h5Listener.listenerRef = new WeakReference<>(listener);
        ShanHuAD.onAdClick(ad.getAdMetaInfo(), ad.getAdDisplayModel(), h5Listener);
    }
}

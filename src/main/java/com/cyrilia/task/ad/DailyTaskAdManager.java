/*
 * Loads and shows a single rewarded daily-task video through its own TTAdSdk loader, separately
 * from AdManager. init must run before loadDailyAd, which stores the loaded ad in dailyAd and
 * attaches a listener. That listener sends a verified reward to the RewardCallback at verify time
 * and starts a new load when the ad closes. showDailyAd plays the stored ad and clears the field
 * at once; if no ad is ready, or the activity is finishing, it starts a load and uses no fallback
 * provider.
 */
package com.cyrilia.task.ad;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyrilia.task.DialogCallback;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.ToastUtil;

public class DailyTaskAdManager implements DialogCallback {
    @SuppressLint("StaticFieldLeak")
    private static DailyTaskAdManager instance;
    private TTRewardVideoAd dailyAd;
    private TTAdManager adManager;
    private TTAdNative adNative;
    private RewardCallback callback;

    private DailyTaskAdManager() {
    }

    /**
     * Same double-checked lazy creation as AdManager.getInstance.
     */
    public static DailyTaskAdManager getInstance() {
        if (instance == null) {
            synchronized (DailyTaskAdManager.class) {
                if (instance == null) {
                    instance = new DailyTaskAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Creates a TTAdNative of its own, separate from AdManager's, and only while the field is
     * still null.
     */
    public void init() {
        if (adManager == null) adManager = TTAdSdk.getAdManager();
        if (adNative == null) {
            adNative = adManager.createAdNative(BaseApplication.getInstance().getApplicationContext());
        }
    }

    public void loadDailyAd() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_DAILY_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setRewardName("金钱").setRewardAmount(1).setUserID("YOUR_USER_ID")
                .setMediaExtra("").setOrientation(1).build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The failure is reported but not retried, and dailyAd is left unchanged; the next
                // showDailyAd that finds no ad starts another load.
                AnalyticsHelper.reportVideoLoadError(BaseApplication.getContext().getApplicationContext(), code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The ad is held until it is shown, then released.
                dailyAd = ad;
                dailyAd.setShowDownLoadBar(true);
                dailyAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Starts the next load so that a later showDailyAd finds an ad;
                        // showDailyAd clears the field, not this handler.
                        loadDailyAd();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // The reward goes out as soon as the SDK verifies it, without waiting for
                        // close.
                        if (rewardVerify) {
                            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            if (callback != null) callback.onReward("今日任务", false, null);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        });
    }

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    public void showDailyAd(final Activity activity) {
        // Example: with no ad loaded, a tap starts a load and shows nothing; a second tap after
        // the load returns plays the ad.
        if (dailyAd != null && !activity.isFinishing()) {
            ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            dailyAd.showRewardVideoAd(activity);
            // Clearing right after show means a tap during playback starts a load instead of
            // replaying the same ad object.
            dailyAd = null;
        } else {
            loadDailyAd();
        }
    }
}

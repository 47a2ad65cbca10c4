/*
 * Loads and shows TTAdSdk rewarded videos for six slots: 15-day sign-in, home, new-person box,
 * five-task, first sign-in and three-task. Each load builds an AdSlot and stores the loaded ad in
 * that slot's field; the matching show method plays it if present and otherwise hands the activity
 * to RewardVideoManager. init must run before any load, because every load uses adNative. Closing
 * an ad clears its field and starts a new load. The sign-in and box slots are handled by separate
 * listener classes that read and write this class's package-private fields.
 */
package com.cyrilia.task.ad;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.reward.RewardVideoManager;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

public class AdManager {
    /**
     * Set once by getInstance and kept for the life of the process, so the callbacks stored here
     * stay reachable until they are replaced.
     */
    @SuppressLint("StaticFieldLeak")
    private static AdManager instance;
    private TTRewardVideoAd firstSignAd;    // 新人首次签到视频
    private TTRewardVideoAd threeTaskAd;    // 3个任务
    private TTRewardVideoAd fiveTaskAd;     // 5个任务
    private TTRewardVideoAd homeAd;        //首页看视频
    /**
     * Set by the home ad's onRewardVerify and consumed by its onAdClose, which reports the reward
     * and resets the flag so the next show starts unrewarded.
     */
    private boolean homeRewarded = false;
    /**
     * Obtained from TTAdSdk in init and used only to create adNative.
     */
    private TTAdManager adManager;
    /**
     * Shared by every load method and null until init runs, so init must be called before any
     * load.
     */
    private TTAdNative adNative;
    private HomeCallback homeCallback;
    /**
     * Works like homeRewarded, but for the three-task slot.
     */
    private boolean threeTaskRewarded;
    /**
     * Works like homeRewarded, but for the five-task slot.
     */
    private boolean fiveTaskRewarded;
    /**
     * Package-private, like the fields below it, so ActivityLoadListener, ActivityRewardListener
     * and the sign-in listener classes can set and clear it.
     */
    TTRewardVideoAd newPersonBoxAd; // 新人宝箱
    /**
     * Set by SignInRewardListener.onRewardVerify, then read and reset in its onAdClose.
     */
    boolean signInRewarded;
    /**
     * Told of box load failures and of verified box rewards; when it is null, both are skipped.
     */
    AdListener newBoxCallback;
    TTRewardVideoAd signInAd;       // 15天签到
    /**
     * Shared by the first sign-in slot and the 15-day sign-in slot, so the source string passed to
     * it is the only way to tell the two apart.
     */
    VideoAdCallback signInCallback;
    private FiveTaskCallback fiveTaskCallback;
    private ThreeTaskCallback threeTaskCallback;

    /**
     * Callback for the new-person box slot; ActivityRewardListener passes a source tag and always
     * gives false and null for the other two arguments.
     */
    public interface AdListener {
        void onReward(String tag, boolean isSuccess, Object data);
        void onFailed();
    }

    private AdManager() {
    }

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each field is created only while it is still null, so repeated calls reuse the same
     * TTAdNative.
     */
    public void init() {
        if (adManager == null) adManager = TTAdSdk.getAdManager();
        if (adNative == null) {
            // Uses the application context, so the loader is tied to no single activity.
            adNative = adManager.createAdNative(BaseApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * Loads the 15-day sign-in ad. position is not put into the AdSlot; SignInLoadListener carries
     * it so that the reload after a close uses the same value.
     */
    public void loadSignInDetailAd(int position) {
        // Every slot here uses the same image size, orientation, reward amount and user ID. Only
        // the code ID varies, and the sign-in, five-task and three-task slots share the same one.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_TASK_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setRewardName("金钱").setRewardAmount(1).setUserID("YOUR_USER_ID")
                .setMediaExtra("").setOrientation(1).build();
        adNative.loadRewardVideoAd(adSlot, new SignInLoadListener(this,position));
    }

    /**
     * The result arrives asynchronously, so homeAd keeps its current value until
     * onRewardVideoAdLoad runs.
     */
    public void loadHomeAd() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_HOME_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setRewardName("金钱").setRewardAmount(1).setUserID("YOUR_USER_ID")
                .setMediaExtra("").setOrientation(1).build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.e("scj=====", "" + code + "s:" + message);
                // No reload starts on failure, so showHomeAd keeps using the fallback until
                // loadHomeAd is called again.
                if (homeCallback != null) {
                    homeCallback.onFailed();
                }
                // The report text is code, then "==", then the message: code 5 with message "fail"
                // gives "5==fail". Unlike the task slots, it has no code ID prefix.
                AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                homeAd = ad;
                homeAd.setShowDownLoadBar(true);
                homeAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // The reward is reported on close rather than at verify, so the caller
                        // hears of it only after the video is dismissed. Resetting the flag first
                        // keeps a later unrewarded close from reporting it again.
                        if (homeRewarded) {
                            homeRewarded = false;
                            if (homeCallback != null) {
                                homeCallback.onReward("首页看视频配置", false, null);
                            }
                        }
                        // Reloads after every close, rewarded or not. Until the load returns,
                        // homeAd is null, so a show uses the fallback provider.
                        homeAd = null;
                        // Returns at once; the new ad arrives later through a fresh listener.
                        loadHomeAd();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Each verify overwrites the flag, so only the last result before close
                        // counts.
                        homeRewarded = rewardVerify;
                        if (homeRewarded)
                            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        });
    }

    /**
     * The load itself does not use the activity. ActivityLoadListener keeps it for the error toast
     * and hands it on, so the reload after a close uses it again.
     */
    public void loadNewTreasureAd(final Activity activity) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_BOX_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setRewardName("金钱").setRewardAmount(1).setUserID("YOUR_USER_ID")
                .setMediaExtra("").setOrientation(1).build();
        adNative.loadRewardVideoAd(adSlot, new ActivityLoadListener(this,activity));
    }

    /**
     * 5个任务看视频奖励
     */
    public void loadFiveTaskAd() {
        // Stores into fiveTaskAd, with its own rewarded flag and callback, even though the code ID
        // is the same as in the sign-in and three-task loads.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_TASK_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setRewardName("金钱").setRewardAmount(1).setUserID("YOUR_USER_ID")
                .setMediaExtra("").setOrientation(1).build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // onError receives the SDK code and message plus a source string naming this slot.
                // No reload follows, so showFiveTaskAd falls back until loadFiveTaskAd is called
                // again.
                if (fiveTaskCallback != null)
                    fiveTaskCallback.onError(code, message, "5个任务看视频加载失败");
                AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), "YOUR_TASK_CODE_ID==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                fiveTaskAd = ad;
                fiveTaskAd.setShowDownLoadBar(true);
                fiveTaskAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Same close sequence as the home ad: report a verified reward once, reset
                        // the flag, clear the field, then reload.
                        if (fiveTaskRewarded) {
                            fiveTaskRewarded = false;
                            if (fiveTaskCallback != null)
                                fiveTaskCallback.onReward("5个任务看视频签到回调", false, null);
                        }
                        fiveTaskAd = null;
                        loadFiveTaskAd();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Each verify overwrites the flag, so only the last verdict before close
                        // is reported.
                        fiveTaskRewarded = rewardVerify;
                        if (fiveTaskRewarded) {
                            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        });
    }

    /**
     * 新人首次签到
     */
    public void loadFirstSignAd(int mark) {
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_FIRST_SIGN_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setRewardName("金钱").setRewardAmount(1).setUserID("YOUR_USER_ID")
                .setMediaExtra("").setOrientation(1).build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load failure goes to the shared signInCallback with its own source string.
                if (signInCallback != null) signInCallback.onError(code, message, "首次签到");
                AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), "YOUR_FIRST_SIGN_CODE_ID==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                firstSignAd = ad;
                firstSignAd.setShowDownLoadBar(true);
                firstSignAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // There is no rewarded flag here, because the reward was already sent from
                        // onRewardVerify; close only clears the ad and reloads.
                        firstSignAd = null;
                        loadFirstSignAd(1);
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Unlike the home and task slots, this slot reports the reward at verify
                        // time, before the video is closed.
                        if (rewardVerify) {
                            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            if (signInCallback != null)
                                signInCallback.onReward("15天签到新人首次看视频签到回调", false, null);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        });
    }

    /**
     * 3个任务看视频奖励
     */
    public void loadThreeTaskAd() {
        // Follows the same pattern as loadFiveTaskAd, using threeTaskAd, threeTaskRewarded and
        // threeTaskCallback.
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_TASK_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setRewardName("金钱").setRewardAmount(1).setUserID("YOUR_USER_ID")
                .setMediaExtra("").setOrientation(1).build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                if (threeTaskCallback != null) threeTaskCallback.onError(code, message, "3个任务看视频加载失败");
                AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), "YOUR_TASK_CODE_ID==" + code + "==" + message);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                threeTaskAd = ad;
                threeTaskAd.setShowDownLoadBar(true);
                threeTaskAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // A close without a verified reward skips the callback, but it still
                        // clears the ad and reloads.
                        if (threeTaskRewarded) {
                            threeTaskRewarded = false;
                            if (threeTaskCallback != null)
                                threeTaskCallback.onReward("3个任务看视频签到回调", false, null);
                        }
                        threeTaskAd = null;
                        loadThreeTaskAd();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        threeTaskRewarded = rewardVerify;
                        if (threeTaskRewarded) {
                            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
            }
        });
    }

    /* 回调 */

    public void setHomeCallback(HomeCallback homeCallback) {
        // Each setter replaces the previous callback. Passing null silences that slot's reports,
        // because every call site checks for null first.
        this.homeCallback = homeCallback;
    }

    public void setNewBoxCallback(AdListener boxCallback) {
        this.newBoxCallback = boxCallback;
    }

    public void setSignInCallback(VideoAdCallback videoAdCallback) {
        this.signInCallback = videoAdCallback;
    }

    public void setFiveTaskCallback(FiveTaskCallback fiveTaskCallback) {
        this.fiveTaskCallback = fiveTaskCallback;
    }

    public void setThreeTaskCallback(ThreeTaskCallback threeTaskCallback) {
        this.threeTaskCallback = threeTaskCallback;
    }

    /* 展示广告 */

    public void showSignInAd(final Activity activity) {
        // If the activity is finishing, nothing is shown and no fallback is tried.
        if (!activity.isFinishing()) {
            // signInAd is null until a load finishes, and again after each close.
            // RewardVideoManager.showSignInAd then gets 0 here, while the first sign-in,
            // three-task and five-task paths pass 1, 2 and 3.
            if (signInAd != null) {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
                // The field is not cleared here; SignInRewardListener.onAdClose clears it and
                // reloads.
                signInAd.showRewardVideoAd(activity);
            } else {
                RewardVideoManager.getInstance().showSignInAd(activity, 0);
            }
        }
    }

    public void showHomeAd(final Activity activity) {
        if (!activity.isFinishing()) {
            if (homeAd != null) {
                LogUtils.e("ad====csj==showAdHomeWatchVideo", "首页视频show失败");
                homeAd.showRewardVideoAd(activity);
            } else {
                LogUtils.e("ad====csj==showAdHomeWatchVideo", "首页视频show失败");
                // Home uses RewardVideoManager.showHomeAd instead of the numbered showSignInAd
                // that the sign-in and task slots use.
                RewardVideoManager.getInstance().showHomeAd(activity);
            }
        }
    }

    public void showNewTreasureAd(final Activity activity) {
        if (!activity.isFinishing()) {
            // ActivityLoadListener fills this field, and ActivityRewardListener empties it on
            // close.
            if (newPersonBoxAd != null) {
                LogUtils.e("ad====csj==showAdNewTreasureBox", "新人宝箱show");
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
                this.newPersonBoxAd.showRewardVideoAd(activity);
            } else {
                LogUtils.e("ad====csj==showAdNewTreasureBox", "新人宝箱show失败");
                // The box slot has its own fallback entry point, showTreasureBoxAd.
                RewardVideoManager.getInstance().showTreasureBoxAd(activity);
            }
        }
    }

    public void showFiveTaskAd(final Activity activity) {
        if (!activity.isFinishing()) {
            if (fiveTaskAd != null) {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
                fiveTaskAd.showRewardVideoAd(activity);
            } else {
                // Fallback number 3 marks the five-task slot for RewardVideoManager.
                RewardVideoManager.getInstance().showSignInAd(activity, 3);
            }
        }
    }

    public void showFirstSignAd(final Activity activity) {
        if (!activity.isFinishing()) {
            if (firstSignAd != null) {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
                firstSignAd.showRewardVideoAd(activity);
            } else {
                RewardVideoManager.getInstance().showSignInAd(activity, 1);
            }
        }
    }

    public void showThreeTaskAd(final Activity activity) {
        if (!activity.isFinishing()) {
            if (threeTaskAd != null) {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
                threeTaskAd.showRewardVideoAd(activity);
            } else {
                RewardVideoManager.getInstance().showSignInAd(activity, 2);
            }
        }
    }

    /**
     * onFailed is called when the home ad fails to load; onReward is called after a verified home
     * video closes.
     */
    public interface HomeCallback {
        void onReward(String source, boolean error, Object conversion);
        void onFailed();
    }

    /**
     * FiveTaskCallback, ThreeTaskCallback and VideoAdCallback are separate types with the same two
     * methods. onError receives the SDK code, the message and a source string naming the failed
     * slot.
     */
    public interface FiveTaskCallback {
        void onReward(String source, boolean error, Object conversion);

        void onError(int code, String message, String source);
    }

    public interface ThreeTaskCallback {
        void onReward(String source, boolean error, Object conversion);

        void onError(int code, String message, String source);
    }

    /**
     * Used by both the first sign-in slot and the 15-day sign-in slot.
     */
    public interface VideoAdCallback {
        void onReward(String source, boolean error, Object conversion);
        void onError(int code, String message, String source);
    }
}

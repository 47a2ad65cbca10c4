/*
 * Keeps one reward-video ad for each of seven placements in a single lazily created instance, each
 * ad with a loaded flag and a cached flag that its listener sets. A load method builds a new
 * RewardVideoAD with an anonymous listener and calls loadAD. The matching show method plays the ad
 * only when both flags are true and then clears them; otherwise it shows a failure toast and
 * starts another load. A finished video sets a pending flag, which onADClose turns into one call
 * on the registered callback, except for the treasure box, whose callback runs straight from
 * onVideoComplete.
 */
package com.cyrilia.task.reward;

import android.app.Activity;

import com.cyrilia.task.ad.AdManager;
import com.cyrilia.task.everydayhongbao.ad.RewardAdManager;
import com.cyrilia.task.everydayhongbao.entity.CommenCSJToastEntity;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;
import com.landario.common_dealer.utils.UMeventStatistics;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoManager {
    /**
     * Null until the first getInstance call, then held for the life of the process.
     */
    private static RewardVideoManager instance;

    /**
     * Replaced on every loadDailyRedPacketAd call, so an earlier ad that was never shown is
     * dropped in favour of the new one.
     */
    private RewardVideoAD dailyRedPacketAd;
    /**
     * Set by onADLoad. showDailyRedPacketAd needs both this and dailyAdCached to be true, and
     * clears both as soon as it plays the ad.
     */
    private boolean dailyAdLoaded;
    /**
     * Set by onVideoCached. Without it the show method takes its failure path even when the ad has
     * loaded.
     */
    private boolean dailyAdCached;
    /**
     * The remaining ad fields repeat the daily trio: one ad object per placement, replaced on each
     * load call, and two flags that gate the matching show method.
     */
    private RewardVideoAD liquidRedPacketAd;
    private boolean liquidAdLoaded;
    private boolean liquidAdCached;
    private RewardVideoAD unlockAd;
    private boolean unlockAdLoaded;
    private boolean unlockAdCached;
    private RewardVideoAD smallRedPacketAd;
    private boolean smallAdLoaded;
    private boolean smallAdCached;
    private RewardVideoAD homeAd;
    private boolean homeAdLoaded;
    private boolean homeAdCached;
    private RewardVideoAD treasureBoxAd;
    private boolean treasureAdLoaded;
    private boolean treasureAdCached;
    private RewardVideoAD signInAd;
    private boolean signInAdLoaded;
    private boolean signInAdCached;

    // Set when a video finished playing; the callback fires once the ad is closed.
    private boolean dailyRewardPending;
    /**
     * Like dailyRewardPending, each of these flags is set in onVideoComplete and cleared in
     * onADClose just before its callback runs.
     */
    private boolean liquidRewardPending;
    private boolean unlockRewardPending;
    private boolean smallRewardPending;
    private boolean homeRewardPending;
    /**
     * No pending flag exists for the treasure box, because its reward is delivered at completion
     * rather than at close.
     */
    private boolean signInRewardPending;

    /**
     * Each callback slot holds one listener until its setter replaces it. If a video completes
     * while the slot is null, the pending flag stays set, so a later close after a callback is
     * registered still delivers that reward.
     */
    private DailyRewardCallback dailyCallback;
    private LiquidRewardCallback liquidCallback;
    private UnlockCallback unlockCallback;
    private SmallRewardCallback smallCallback;
    private HomeCallback homeCallback;
    private TreasureCallback treasureCallback;
    private SignInCallback signInCallback;

    private RewardVideoManager() {
    }

    /**
     * Uses double-checked creation. The outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each building one.
     */
    public static RewardVideoManager getInstance() {
        if (instance == null) {
            synchronized (RewardVideoManager.class) {
                if (instance == null) {
                    instance = new RewardVideoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the ad on the application context, so loading needs no Activity. The Activity is used
     * only when showDailyRedPacketAd plays the ad.
     */
    public void loadDailyRedPacketAd() {
        LogUtils.e("ad============adylh", "每日红包看视频");
        dailyRedPacketAd = new RewardVideoAD(BaseApplication.getInstance().getApplicationContext(), "YOUR_EVERYDAY_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.e("优量汇", "onADLoad");
                // This covers only half of the readiness check; the show method also waits for
                // onVideoCached before it will play.
                dailyAdLoaded = true;
            }

            @Override
            public void onVideoCached() {
                LogUtils.e("优量汇", "onVideoCached");
                dailyAdCached = true;
            }

            @Override
            public void onVideoComplete() {
                // Marks the reward as earned, but the callback waits for onADClose. The next daily
                // video is requested from RewardAdManager right away, while this one is still on
                // screen.
                dailyRewardPending = true;
                LogUtils.e("优量汇", "onVideoComplete");
                RewardAdManager.getInstance().loadConfigVideo();
                // Prefers lastTips from the stored toast config. A missing config, or a lastTips
                // that TextHelper.isNotNullOrZero rejects, falls back to the fixed tip text. The
                // config is read twice, once for the null test and once for the field.
                if (PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext()) != null) {
                    String lastTips = PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext()).lastTips;
                    if (TextHelper.isNotNullOrZero(lastTips)) {
                        ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), lastTips);
                    } else {
                        ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                    }
                } else {
                    ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                }
            }

            @Override
            public void onADShow() {
                LogUtils.e("优量汇", "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtils.e("优量汇", "onADExpose");
            }

            @Override
            public void onADClick() {
                LogUtils.e("优量汇", "onADClick");
                // Records the click by setting isCSKLClick on the stored toast config and writing
                // it back. With no stored config, nothing is recorded.
                CommenCSJToastEntity commenCSJToastEntity = PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext());
                if (commenCSJToastEntity != null) {
                    commenCSJToastEntity.isCSKLClick = true;
                    PreferenceHelper.getInstance().putCsjToastConfig(BaseApplication.getContext(), commenCSJToastEntity);
                }
            }

            @Override
            public void onReward() {
                LogUtils.e("优量汇", "onReward");
            }

            @Override
            public void onADClose() {
                // Fires at most once per completed video. The flag is cleared before the callback
                // runs, so a close without a finished video, or a second close, gives no reward.
                if (dailyCallback != null && dailyRewardPending) {
                    dailyRewardPending = false;
                    dailyCallback.onResult("每日红包配置看视频优量汇");
                }
                LogUtils.e("优量汇", "onADClose");
            }

            @Override
            public void onError(AdError error) {
                LogUtils.e("优量汇", "onError");
                // Errors are only logged and reported with the position ID, error code and
                // message. No reload starts here, so the ad stays unusable until another load
                // call.
                LogUtils.e("ad============adylh", "onError" + error.getErrorCode() + "====" + error.getErrorMsg());
                UMeventStatistics.setUmEventYLHError(BaseApplication.getInstance().getApplicationContext(), "YOUR_EVERYDAY_POS_ID==" + error.getErrorCode() + "==" + error.getErrorMsg());
            }
        });
        dailyRedPacketAd.loadAD();
    }

    /**
     * Follows loadDailyRedPacketAd and uses the same position ID string. Completion instead
     * requests loadBigRedPacketVideo, always shows the fixed tip, and clicks are not recorded.
     */
    public void loadLiquidRedPacketAd() {
        LogUtils.e("ad============adylh", "每日红包看视频");
        liquidRedPacketAd = new RewardVideoAD(BaseApplication.getInstance().getApplicationContext(), "YOUR_EVERYDAY_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.e("优量汇", "onADLoad");
                liquidAdLoaded = true;
            }

            @Override
            public void onVideoCached() {
                LogUtils.e("优量汇", "onVideoCached");
                liquidAdCached = true;
            }

            @Override
            public void onVideoComplete() {
                // Flags the reward for onADClose, which hands it to liquidCallback only if a
                // callback is registered by then.
                liquidRewardPending = true;
                LogUtils.e("优量汇", "onVideoComplete");
                RewardAdManager.getInstance().loadBigRedPacketVideo();
                ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onADShow() {
                LogUtils.e("优量汇", "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtils.e("优量汇", "onADExpose");
            }

            @Override
            public void onADClick() {
                LogUtils.e("优量汇", "onADClick");
            }

            @Override
            public void onReward() {
                LogUtils.e("优量汇", "onReward");
            }

            @Override
            public void onADClose() {
                // Clears the flag before calling back, so one completed video yields exactly one
                // liquid reward message.
                if (liquidCallback != null && liquidRewardPending) {
                    liquidRewardPending = false;
                    liquidCallback.onResult("上面的大红包领取优量汇");
                }
                LogUtils.e("优量汇", "onADClose");
            }

            @Override
            public void onError(AdError error) {
                LogUtils.e("优量汇", "onError");
                LogUtils.e("ad============adylh", "onError" + error.getErrorCode() + "====" + error.getErrorMsg());
                UMeventStatistics.setUmEventYLHError(BaseApplication.getInstance().getApplicationContext(), "YOUR_EVERYDAY_POS_ID==" + error.getErrorCode() + "==" + error.getErrorMsg());
            }
        });
        liquidRedPacketAd.loadAD();
    }

    /**
     * Same flow as the liquid ad. Completion asks RewardAdManager for loadOpenVideo, and the close
     * reports to unlockCallback.
     */
    public void loadUnlockAd() {
        LogUtils.e("ad============adylh", "每日红包看视频");
        unlockAd = new RewardVideoAD(BaseApplication.getInstance().getApplicationContext(), "YOUR_EVERYDAY_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.e("优量汇", "onADLoad");
                unlockAdLoaded = true;
            }

            @Override
            public void onVideoCached() {
                LogUtils.e("优量汇", "onVideoCached");
                unlockAdCached = true;
            }

            @Override
            public void onVideoComplete() {
                unlockRewardPending = true;
                LogUtils.e("优量汇", "onVideoComplete");
                RewardAdManager.getInstance().loadOpenVideo();
                ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onADShow() {
                LogUtils.e("优量汇", "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtils.e("优量汇", "onADExpose");
            }

            @Override
            public void onADClick() {
                LogUtils.e("优量汇", "onADClick");
            }

            @Override
            public void onReward() {
                LogUtils.e("优量汇", "onReward");
            }

            @Override
            public void onADClose() {
                // The reward is sent only when the video reached completion; closing the ad early
                // leaves unlockRewardPending false and calls nothing.
                if (unlockCallback != null && unlockRewardPending) {
                    unlockRewardPending = false;
                    unlockCallback.onResult("每日红包开启视频红包优量汇");
                }
                LogUtils.e("优量汇", "onADClose");
            }

            @Override
            public void onError(AdError error) {
                LogUtils.e("优量汇", "onError");
                LogUtils.e("ad============adylh", "onError" + error.getErrorCode() + "====" + error.getErrorMsg());
                UMeventStatistics.setUmEventYLHError(BaseApplication.getInstance().getApplicationContext(), "YOUR_EVERYDAY_POS_ID==" + error.getErrorCode() + "==" + error.getErrorMsg());
            }
        });
        unlockAd.loadAD();
    }

    /**
     * Mirrors loadDailyRedPacketAd, including the lastTips toast and click recording, but requests
     * loadSmallRedPacketVideo on completion and reports to smallCallback.
     */
    public void loadSmallRedPacketAd() {
        LogUtils.e("ad============adylh", "每日红包看视频");
        smallRedPacketAd = new RewardVideoAD(BaseApplication.getInstance().getApplicationContext(), "YOUR_EVERYDAY_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.e("优量汇", "onADLoad");
                smallAdLoaded = true;
            }

            @Override
            public void onVideoCached() {
                LogUtils.e("优量汇", "onVideoCached");
                smallAdCached = true;
            }

            @Override
            public void onVideoComplete() {
                smallRewardPending = true;
                LogUtils.e("优量汇", "onVideoComplete");
                RewardAdManager.getInstance().loadSmallRedPacketVideo();
                if (PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext()) != null) {
                    String lastTips = PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext()).lastTips;
                    if (TextHelper.isNotNullOrZero(lastTips)) {
                        ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), lastTips);
                    } else {
                        ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                    }
                } else {
                    ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                }
            }

            @Override
            public void onADShow() {
                LogUtils.e("优量汇", "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtils.e("优量汇", "onADExpose");
            }

            @Override
            public void onADClick() {
                LogUtils.e("优量汇", "onADClick");
                CommenCSJToastEntity commenCSJToastEntity = PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext());
                if (commenCSJToastEntity != null) {
                    commenCSJToastEntity.isCSKLClick = true;
                    PreferenceHelper.getInstance().putCsjToastConfig(BaseApplication.getContext(), commenCSJToastEntity);
                }
            }

            @Override
            public void onReward() {
                LogUtils.e("优量汇", "onReward");
            }

            @Override
            public void onADClose() {
                // One reward per completed video, as for the daily ad. A second close without a
                // new completion finds the flag already cleared.
                if (smallCallback != null && smallRewardPending) {
                    smallRewardPending = false;
                    smallCallback.onResult("每日红包点击小红包看视频优量汇");
                }
                LogUtils.e("优量汇", "onADClose");
            }

            @Override
            public void onError(AdError error) {
                LogUtils.e("优量汇", "onError");
                LogUtils.e("ad============adylh", "onError" + error.getErrorCode() + "====" + error.getErrorMsg());
                UMeventStatistics.setUmEventYLHError(BaseApplication.getInstance().getApplicationContext(), "YOUR_EVERYDAY_POS_ID==" + error.getErrorCode() + "==" + error.getErrorMsg());
            }
        });
        smallRedPacketAd.loadAD();
    }

    /**
     * Uses its own home position ID. Completion asks AdManager, not RewardAdManager, to load the
     * next home ad.
     */
    public void loadHomeAd() {
        LogUtils.e("ad============adylh", "首页看视频");
        homeAd = new RewardVideoAD(BaseApplication.getInstance().getApplicationContext(), "YOUR_HOME_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.e("优量汇", "onADLoad");
                homeAdLoaded = true;
            }

            @Override
            public void onVideoCached() {
                LogUtils.e("优量汇", "onVideoCached");
                homeAdCached = true;
            }

            @Override
            public void onVideoComplete() {
                homeRewardPending = true;
                LogUtils.e("优量汇", "onVideoComplete");
                // The next home ad is requested through AdManager while this video is still
                // showing. It does not call loadHomeAd of this class directly.
                AdManager.getInstance().loadHomeAd();
                ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onADShow() {
                LogUtils.e("优量汇", "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtils.e("优量汇", "onADExpose");
            }

            @Override
            public void onADClick() {
                LogUtils.e("优量汇", "onADClick");
            }

            @Override
            public void onReward() {
                LogUtils.e("优量汇", "onReward");
            }

            @Override
            public void onADClose() {
                if (homeCallback != null && homeRewardPending) {
                    homeRewardPending = false;
                    // Home rewards pass false and null as the two extra callback arguments.
                    homeCallback.onResult("首页优量汇看视频配置", false, null);
                }
                LogUtils.e("优量汇", "onADClose");
            }

            @Override
            public void onError(AdError error) {
                LogUtils.e("优量汇", "onError");
                LogUtils.e("ad============adylh", "onError" + error.getErrorCode() + "====" + error.getErrorMsg());
                UMeventStatistics.setUmEventYLHError(BaseApplication.getInstance().getApplicationContext(), "YOUR_HOME_POS_ID==" + error.getErrorCode() + "==" + error.getErrorMsg());
            }
        });
        homeAd.loadAD();
    }

    /**
     * Only the load, cache, completion and error listener methods do anything. The show, expose,
     * reward, click and close methods are empty and log nothing.
     */
    public void loadTreasureBoxAd() {
        LogUtils.e("ad============adylh", "loadNewTreasureBoxRewardVideoAd");
        treasureBoxAd = new RewardVideoAD(BaseApplication.getInstance().getApplicationContext(), "YOUR_TREASURE_BOX_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                treasureAdLoaded = true;
            }

            @Override
            public void onVideoCached() {
                treasureAdCached = true;
            }

            @Override
            public void onADShow() {
            }

            @Override
            public void onADExpose() {
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onADClick() {
            }

            // Rewards at completion rather than at close, on every completion while
            // treasureCallback is set. With no pending flag, leaving the ad after completion still
            // rewards, and a null callback loses the reward for good.
            @Override
            public void onVideoComplete() {
                LogUtils.e("ad============adylh", "onVideoComplete");
                ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                if (treasureCallback != null) {
                    treasureCallback.onResult("新人宝箱看视频签到回调之优量汇", false, null);
                }
                // Starts the next treasure box load from inside the listener, which replaces
                // treasureBoxAd while the current video may still be on screen. The flags stay
                // false from showTreasureBoxAd until the new ad reports load and cache.
                loadTreasureBoxAd();
            }

            @Override
            public void onADClose() {
            }

            @Override
            public void onError(AdError error) {
                LogUtils.e("ad============adylh", "onError" + error.getErrorCode() + "====" + error.getErrorMsg());
                if (error != null) {
                    UMeventStatistics.setUmEventYLHError(BaseApplication.getInstance().getApplicationContext(), "YOUR_TREASURE_BOX_POS_ID==" + error.getErrorCode() + "==" + error.getErrorMsg());
                }
            }
        });
        treasureBoxAd.loadAD();
    }

    /**
     * showType is captured by the listener. It selects both the AdManager loader used on
     * completion and the message sent on close; values outside 0 to 3 trigger neither.
     */
    public void loadSignInAd(int showType) {
        LogUtils.e("ad============adylh", "首次签到看视频");
        signInAd = new RewardVideoAD(BaseApplication.getInstance().getApplicationContext(), "YOUR_SIGN_IN_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils.e("优量汇", "onADLoad");
                signInAdLoaded = true;
            }

            @Override
            public void onVideoCached() {
                LogUtils.e("优量汇", "onVideoCached");
                signInAdCached = true;
            }

            @Override
            public void onVideoComplete() {
                signInRewardPending = true;
                LogUtils.e("优量汇", "onVideoComplete");
                // On completion, dispatchSignInReward asks AdManager to load the ad for this
                // showType, while the reward message waits for onADClose.
                dispatchSignInReward(showType);
                ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
            }

            @Override
            public void onADShow() {
                LogUtils.e("优量汇", "onADShow");
            }

            @Override
            public void onADExpose() {
                LogUtils.e("优量汇", "onADExpose");
            }

            @Override
            public void onADClick() {
                LogUtils.e("优量汇", "onADClick");
            }

            @Override
            public void onReward() {
                LogUtils.e("优量汇", "onReward");
            }

            @Override
            public void onADClose() {
                if (signInCallback != null && signInRewardPending) {
                    signInRewardPending = false;
                    // For example, showType 2 sends the third message. A showType of 4 still
                    // clears the pending flag but calls nothing.
                    if (showType == 0) {
                        signInCallback.onResult("签到15天看视频配置", false, null);
                    } else if (showType == 1) {
                        signInCallback.onResult("首次签到看视频配置", false, null);
                    } else if (showType == 2) {
                        signInCallback.onResult("3个任务签到配置", false, null);
                    } else if (showType == 3) {
                        signInCallback.onResult("5个任务签到配置", false, null);
                    }
                }
                LogUtils.e("优量汇", "onADClose");
            }

            @Override
            public void onError(AdError error) {
                LogUtils.e("优量汇", "onError");
                LogUtils.e("ad============adylh", "onError" + error.getErrorCode() + "====" + error.getErrorMsg());
                UMeventStatistics.setUmeventYLHError(BaseApplication.getInstance().getApplicationContext(), "YOUR_SIGN_IN_POS_ID==" + error.getErrorCode() + "==" + error.getErrorMsg());
            }
        });
        signInAd.loadAD();
    }

    /**
     * Replaces any earlier callback. With one slot per placement, the last screen to register
     * receives every later reward for that placement.
     */
    public void setDailyCallback(DailyRewardCallback callback) {
        dailyCallback = callback;
    }

    public void setLiquidRewardCallback(LiquidRewardCallback callback) {
        liquidCallback = callback;
    }

    public void setUnlockCallback(UnlockCallback callback) {
        unlockCallback = callback;
    }

    public void setSmallRewardCallback(SmallRewardCallback callback) {
        smallCallback = callback;
    }

    public void setHomeCallback(HomeCallback callback) {
        homeCallback = callback;
    }

    /**
     * treasureCallback is read at each video completion, so it must be registered before the video
     * ends, not just before the ad closes.
     */
    public void setTreasureCallback(TreasureCallback callback) {
        treasureCallback = callback;
    }

    public void setSignInCallback(SignInCallback callback) {
        signInCallback = callback;
    }

    /**
     * Returns silently for a finishing activity, with no toast and no reload. The ad plays only
     * when it exists and both flags are set. The flags are cleared right after showAD, so a second
     * tap takes the failure branch instead of replaying the same ad.
     */
    public void showDailyRedPacketAd(Activity activity, CommenCSJToastEntity commenCSJToastEntity) {
        if (activity.isFinishing()) {
            return;
        }
        if (dailyRedPacketAd != null && dailyAdLoaded && dailyAdCached) {
            LogUtils.e("ad=========ylh", "showAD");
            LogUtils.e("ad=====ylh==showYLHEverydayConfig()", "每日红包解锁");
            // Uses firstTip from the passed config when it passes TextHelper.isNotNullOrZero; a
            // null config or an empty tip falls back to the fixed text.
            if (commenCSJToastEntity != null && TextHelper.isNotNullOrZero(commenCSJToastEntity.firstTip)) {
                ToastUtil.showCenterToastLong(activity, commenCSJToastEntity.firstTip);
            } else {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            }
            dailyRedPacketAd.showAD();
            dailyAdLoaded = false;
            dailyAdCached = false;
            return;
        }
        // On failure, shows a toast and asks RewardAdManager for the config video. This method
        // does not itself replace dailyRedPacketAd.
        LogUtils.e("ad=====ylh==showYLHEverydayConfig()", "每日红包解锁失败");
        ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
        RewardAdManager.getInstance().loadConfigVideo();
    }

    /**
     * Same checks as showDailyRedPacketAd, but always shows the fixed tip. On failure it asks
     * RewardAdManager for loadBigRedPacketVideo.
     */
    public void showLiquidRedPacketAd(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (liquidRedPacketAd != null && liquidAdLoaded && liquidAdCached) {
            LogUtils.e("ad=========ylh", "showAD");
            LogUtils.e("ad=====ylh==showYLHEverydayLingQu()", "每日红包解锁");
            ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            liquidRedPacketAd.showAD();
            liquidAdLoaded = false;
            liquidAdCached = false;
            return;
        }
        LogUtils.e("ad=====ylh==showYLHEverydayLingQu()", "每日红包解锁失败");
        ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
        RewardAdManager.getInstance().loadBigRedPacketVideo();
    }

    /**
     * Same checks and flag clearing as the liquid ad. On failure it asks RewardAdManager for
     * loadOpenVideo.
     */
    public void showUnlockAd(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (unlockAd != null && unlockAdLoaded && unlockAdCached) {
            LogUtils.e("ad=========ylh", "showAD");
            LogUtils.e("ad=====ylh==showYLHEverydayUnLock()", "每日红包解锁");
            ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            unlockAd.showAD();
            unlockAdLoaded = false;
            unlockAdCached = false;
            return;
        }
        LogUtils.e("ad=====ylh==showYLHEverydayUnLock()", "每日红包解锁失败");
        ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
        RewardAdManager.getInstance().loadOpenVideo();
    }

    /**
     * Same as showDailyRedPacketAd, including the optional firstTip. On failure it asks
     * RewardAdManager for loadSmallRedPacketVideo.
     */
    public void showSmallRedPacketAd(Activity activity, CommenCSJToastEntity commenCSJToastEntity) {
        if (activity.isFinishing()) {
            return;
        }
        if (smallRedPacketAd != null && smallAdLoaded && smallAdCached) {
            LogUtils.e("ad=========ylh", "showAD");
            LogUtils.e("ad=====ylh==showYLHEverydayXiaohongbao()", "每日红包解锁");
            if (commenCSJToastEntity != null && TextHelper.isNotNullOrZero(commenCSJToastEntity.firstTip)) {
                ToastUtil.showCenterToastLong(activity, commenCSJToastEntity.firstTip);
            } else {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            }
            smallRedPacketAd.showAD();
            smallAdLoaded = false;
            smallAdCached = false;
            return;
        }
        LogUtils.e("ad=====ylh==showYLHEverydayXiaohongbao()", "每日红包解锁失败");
        ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
        RewardAdManager.getInstance().loadSmallRedPacketVideo();
    }

    /**
     * A missing ad and an ad that is not ready take the same failure path: a toast, then
     * AdManager.loadHomeAd.
     */
    public void showHomeAd(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (homeAd != null) {
            LogUtils.e("ad=========ylh", "showAD");
            // Both flags must be true. For example, a loaded ad whose video is not yet cached
            // still falls to the failure branch.
            if (homeAdLoaded && homeAdCached) {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
                homeAd.showAD();
                homeAdLoaded = false;
                homeAdCached = false;
                return;
            } else {
                LogUtils.e("ad====ylh==showYLHHomeWatch", "首页视频show失败");
                ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
                AdManager.getInstance().loadHomeAd();
            }
        } else {
            LogUtils.e("ad====ylh==showYLHHomeWatch", "首页视频show失败");
            ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
            AdManager.getInstance().loadHomeAd();
        }
    }

    /**
     * On failure it reloads through this class's own loadTreasureBoxAd, so a show call before any
     * load starts the first load.
     */
    public void showTreasureBoxAd(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (treasureBoxAd != null) {
            LogUtils.e("ad=========ylh", "showAD");
            if (treasureAdLoaded && treasureAdCached) {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
                treasureBoxAd.showAD();
                treasureAdLoaded = false;
                treasureAdCached = false;
                return;
            } else {
                ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
                loadTreasureBoxAd();
            }
        } else {
            ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
            loadTreasureBoxAd();
        }
    }

    /**
     * When the ad is missing or not ready, dispatchSignInReward passes showType to the matching
     * AdManager loader. The close message of a later sign-in video uses the showType given to
     * loadSignInAd, not the one given here.
     */
    public void showSignInAd(Activity activity, int showType) {
        if (activity.isFinishing()) {
            return;
        }
        if (signInAd != null) {
            LogUtils.e("ad=========ylh", "showAD");
            if (signInAdLoaded && signInAdCached) {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
                signInAd.showAD();
                signInAdLoaded = false;
                signInAdCached = false;
                return;
            } else {
                ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
                dispatchSignInReward(showType);
            }
        } else {
            ToastUtil.shortShow(activity, "视频加载失败，可稍后再试或联系客服处理～");
            dispatchSignInReward(showType);
        }
    }

    /**
     * Maps showType to an AdManager loader. Types 0 and 1 pass showType on, types 2 and 3 call the
     * three-task and five-task loaders without it, and any other value does nothing.
     */
    private void dispatchSignInReward(int showType) {
        if (showType == 0) {
            AdManager.getInstance().loadSignInDetailAd(showType);
        } else if (showType == 1) {
            AdManager.getInstance().loadFirstSignAd(showType);
        } else if (showType == 2) {
            AdManager.getInstance().loadThreeTaskAd();
        } else if (showType == 3) {
            AdManager.getInstance().loadFiveTaskAd();
        }
    }

    /**
     * Receives a fixed text that names the placement which earned the reward.
     */
    public interface DailyRewardCallback {
        void onResult(String msg);
    }

    public interface LiquidRewardCallback {
        void onResult(String msg);
    }

    public interface UnlockCallback {
        void onResult(String msg);
    }

    public interface SmallRewardCallback {
        void onResult(String msg);
    }

    /**
     * Every caller in this class passes false and null for the boolean and Object arguments.
     */
    public interface HomeCallback {
        void onResult(String msg, boolean isHomeWeb, Object obj);
    }

    /**
     * Called from onVideoComplete rather than onADClose, unlike the other callbacks.
     */
    public interface TreasureCallback {
        void onResult(String msg, boolean isHomeWeb, Object obj);
    }

    /**
     * The msg argument depends on the showType given to loadSignInAd: one of four fixed texts for
     * types 0 to 3.
     */
    public interface SignInCallback {
        void onResult(String msg, boolean isHomeWeb, Object obj);
    }
}

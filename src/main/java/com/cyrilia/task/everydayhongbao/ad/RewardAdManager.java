/*
 * Keeps four rewarded-video slots from the ad SDK preloaded and plays them on demand, all inside
 * one lazily created singleton. initAds must run before any load method, because every load
 * dereferences adNative. Each load builds an AdSlot and requests a video asynchronously. The SDK
 * callbacks then store the ad, attach its playback listener and set the slot's ready flag once the
 * video is cached. Each show method uses the stored ad only when that flag is set and clears it
 * first; otherwise it hands off to RewardVideoManager. Closing an ad reloads the same slot, and
 * rewards reach the per-slot listeners either at verification or at close.
 */
package com.cyrilia.task.everydayhongbao.ad;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyrilia.task.DialogCallback;
import com.cyrilia.task.everydayhongbao.entity.CommenCSJToastEntity;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.cyrilia.task.reward.RewardVideoManager;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.TextHelper;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.LogUtils;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * One instance serves every screen, so the ready flags and loaded ads persist across activities
 * until a show consumes them.
 */
public class RewardAdManager implements DialogCallback {

    @SuppressLint("StaticFieldLeak")
    private static RewardAdManager instance;
    private TTAdNative adNative;
    private TTAdManager adManager;
    private ConfigListener configListener;
    private BigRedPacketListener bigRedPacketListener;
    private OpenVideoListener openVideoListener;
    /**
     * Holds the latest ad loaded for the config slot; each successful load replaces it.
     */
    private TTRewardVideoAd configAd;
    /**
     * Set from onRewardVerify and read and cleared in onAdClose, so the config reward is reported
     * once, after the video closes.
     */
    private boolean configRewarded = false;
    /**
     * Becomes true only when the SDK reports the video cached, not when the ad object arrives, so
     * a loaded but uncached ad is never shown from here.
     */
    private boolean configAdReady;
    private TTRewardVideoAd bigRedPacketAd;
    private boolean bigRedPacketAdReady;
    private boolean openVideoAdReady;
    private TTRewardVideoAd openVideoAd;
    private TTRewardVideoAd smallRedPacketAd;
    private boolean smallRedPacketAdReady;
    /**
     * Plays the same role for the small red packet slot as configRewarded does for the config
     * slot.
     */
    private boolean smallRedPacketRewarded = false;
    private SmallRedPacketListener smallRedPacketListener;

    private RewardAdManager() {

    }

    /**
     * Creates the shared instance on first use. The second null check inside the lock stops a
     * thread that waited on the lock from replacing an instance another thread has just made.
     */
    public static RewardAdManager getInstance() {
        if (instance == null) {
            synchronized (RewardAdManager.class) {
                if (instance == null) {
                    instance = new RewardAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each slot keeps one listener, and a later call replaces the earlier one. Null is accepted,
     * since every callback checks for null before use.
     */
    public void setConfigListener(ConfigListener configListener) {
        this.configListener = configListener;
    }

    public void setBigRedPacketListener(BigRedPacketListener bigRedPacketListener) {
        this.bigRedPacketListener = bigRedPacketListener;
    }

    public void setOpenVideoListener(OpenVideoListener openVideoListener) {
        this.openVideoListener = openVideoListener;
    }

    public void setSmallRedPacketListener(SmallRedPacketListener smallRedPacketListener) {
        this.smallRedPacketListener = smallRedPacketListener;
    }

    /**
     * 每日红包赚零花钱配置 看视频按钮
     */
    public void showConfigVideo(Activity activity, CommenCSJToastEntity commenCSJToastEntity) {
        // A finishing activity gets nothing, neither the preloaded ad nor the fallback.
        if (activity.isFinishing()) {
            return;
        }

        // Clearing the ready flag before playing means a second tap before the reload is cached
        // goes to the fallback, instead of replaying the same ad.
        if (configAd != null && configAdReady) {
            configAdReady = false;
            //该方法直接展示广告
            if (commenCSJToastEntity != null && TextHelper.isNotNullOrZero(commenCSJToastEntity.firstTip)) {
                ToastUtil.showCenterToastLong(activity, commenCSJToastEntity.firstTip);
            } else {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            }
            configAd.showRewardVideoAd(activity);
        } else {
            //广告未加载好时交给RewardVideoManager展示
            RewardVideoManager.getInstance().showDailyRedPacketAd(activity,commenCSJToastEntity);
        }
    }

    /**
     * 大红包 看视频按钮
     */
    public void showBigRedPacketVideo(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        // Same consume-then-show pattern as the config slot, but the toast is always the fixed
        // message.
        if (bigRedPacketAd != null && bigRedPacketAdReady) {
            bigRedPacketAdReady = false;
            //该方法直接展示广告
            ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            bigRedPacketAd.showRewardVideoAd(activity);
        } else {
            //广告未加载好时交给RewardVideoManager展示
            RewardVideoManager.getInstance().showLiquidRedPacketAd(activity);
        }
    }

    /**
     * 每日红包 开视频按钮点击事件
     */
    public void showOpenVideo(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }

        // The unlock path logs the outcome and, on the direct path, records the analytics event
        // through recordEventOncePerDay before playing.
        if (openVideoAd != null && openVideoAdReady) {
            openVideoAdReady = false;
            //该方法直接展示广告
            LogUtils.e("ad=====csj==showAdOpenVideo()", "每日红包解锁");
            AnalyticsHelper.recordEventOncePerDay(activity, "um_everyday_hongbao_jiesuo_viedeo_noopen_click");
            ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            openVideoAd.showRewardVideoAd(activity);
        } else {
            //广告未加载好时交给RewardVideoManager展示
            LogUtils.e("ad=====csj==showAdOpenVideo()", "每日红包解锁失败");
            RewardVideoManager.getInstance().showUnlockAd(activity);
        }
    }

    /**
     * 每日红包点击小红包看视频
     */
    public void showSmallRedPacketVideo(Activity activity, CommenCSJToastEntity commenCSJToastEntity) {
        if (activity.isFinishing()) {
            return;
        }

        // Mirrors showConfigVideo for the small red packet slot, using that slot's own ad and
        // flag.
        if (smallRedPacketAd != null && smallRedPacketAdReady) {
            smallRedPacketAdReady = false;
            //该方法直接展示广告
            if (commenCSJToastEntity != null && TextHelper.isNotNullOrZero(commenCSJToastEntity.firstTip)) {
                ToastUtil.showCenterToastLong(activity, commenCSJToastEntity.firstTip);
            } else {
                ToastUtil.showCenterToastLong(activity, "观看30秒完整视频，即可领取奖励～");
            }
            smallRedPacketAd.showRewardVideoAd(activity);
        } else {
            //广告未加载好时交给RewardVideoManager展示
            RewardVideoManager.getInstance().showSmallRedPacketAd(activity,commenCSJToastEntity);
        }
    }

    /**
     * 初始化
     */
    public void initAds() {
        //创建TTAdManager对象
        if (adManager == null) {
            adManager = TTAdSdk.getAdManager();
        }

        //创建TTAdNative对象,用于调用广告请求接口
        if (adNative == null) {
            adNative = adManager.createAdNative(BaseApplication.getInstance().getApplicationContext());
        }
    }

    /**
     * 每日红包赚零花钱配置
     */
    public void loadConfigVideo() {
        // Every load method builds the same slot settings except the code id: portrait orientation
        // (1), a 1080x1920 size and a reward of 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("CSJ_CODE_ID_DAILY") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("CSJ_USER_ID")//用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On failure the ready flag is left as it was, the error is reported with the slot
                // id prefixed to the code and message, and the slot listener is told.
                String errStr = "CSJ_CODE_ID_DAILY==";
                AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), errStr + code + "==" + message);
                if (configListener != null) {
                    configListener.onConfigError();
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Paired with the configAd assignment on load: showConfigVideo needs both before
                // it uses this ad directly.
                configAdReady = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Each newly loaded ad gets a fresh interaction listener, because the listener is
                // attached per ad object.
                configAd = ad;
                configAd.setShowDownLoadBar(true);
                //设置视频播放相关的监听
                configAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //广告展示
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //广告中的视频栏被点击，比如点击了下载按钮
                        CommenCSJToastEntity commenCSJToastEntity = PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext());
                        if (commenCSJToastEntity != null) {
                            commenCSJToastEntity.isCSKLClick = true;
                            PreferenceHelper.getInstance().putCsjToastConfig(BaseApplication.getContext(), commenCSJToastEntity);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭时回调，比如点击了x或者点击了返回键
                        loadConfigVideo();
                        // Reporting only at close means the listener hears about the reward after
                        // the user leaves the video, and clearing the flag stops a later close
                        // from repeating it.
                        if (configRewarded) {
                            configRewarded = false;
                            if (configListener != null) {
                                configListener.onReward("每日红包配置看视频");
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成时回调
                    }

                    @Override
                    public void onVideoError() {
                        //广告出错时回调
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Overwritten on every verification, so a failed verification cancels any
                        // pending reward for this viewing.
                        configRewarded = rewardVerify;
                        if (rewardVerify) {
                            CommenCSJToastEntity commenCSJToastEntity = PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext());

                            if (commenCSJToastEntity != null) {
                                // The stored config is read again for lastTips. When that tip is
                                // empty the fixed follow-up message is shown instead, as it is
                                // when no config exists at all.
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
                    }

                    @Override
                    public void onSkippedVideo() {
                        //视频播放跳过时回调
                    }
                });
            }
        });
    }

    /**
     * 大红包 广告
     */
    public void loadBigRedPacketVideo() {
        // Loads the big red packet slot with its own code id and its own ad, flag and listener.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("CSJ_CODE_ID_BIG") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("CSJ_USER_ID")//用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String errStr = "CSJ_CODE_ID_BIG==";
                AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), errStr + code + "==" + message);
                // Failures are reported under the big slot's prefix and go to onBigRedPacketError.
                if (bigRedPacketListener != null) {
                    bigRedPacketListener.onBigRedPacketError();
                }
            }

            @Override
            public void onRewardVideoCached() {
                bigRedPacketAdReady = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                bigRedPacketAd = ad;
                bigRedPacketAd.setShowDownLoadBar(true);
                //设置视频播放相关的监听
                bigRedPacketAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // Closing only triggers the reload. This slot's reward is reported in
                        // onRewardVerify instead.
                        loadBigRedPacketVideo();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Unlike the config slot, the reward reaches the listener as soon as it is
                        // verified, while the video may still be on screen, with no flag kept for
                        // the close.
                        if (rewardVerify) {
                            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            if (bigRedPacketListener != null) {
                                bigRedPacketListener.onReward("上面的大红包领取");
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        //视频播放跳过时回调
                    }
                });
            }
        });
    }

    /**
     * 每日红包开启视频广告
     */
    public void loadOpenVideo() {
        // Loads the unlock video for the daily red packet under its own code id.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("CSJ_CODE_ID_OPEN") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("CSJ_USER_ID")//用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String errStr = "CSJ_CODE_ID_OPEN==";

                AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), errStr + code + "==" + message);

                // Besides the analytics report, the raw code and message are also written to the
                // log.
                LogUtils.e("scj=====", code + "s:" + message);
                if (openVideoListener != null) {
                    openVideoListener.onOpenVideoError();
                }
            }

            @Override
            public void onRewardVideoCached() {
                openVideoAdReady = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                openVideoAd = ad;
                openVideoAd.setShowDownLoadBar(true);
                //设置视频播放相关的监听
                openVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        // The reload on close keeps one unlock ad queued for the next
                        // showOpenVideo call.
                        loadOpenVideo();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // The reward goes straight to openVideoListener once verified, following
                        // the same immediate pattern as the big red packet slot.
                        if (rewardVerify) {
                            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
                            if (openVideoListener != null) {
                                openVideoListener.onReward("每日红包开启视频红包");
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        //视频播放跳过时回调
                    }
                });
            }
        });
    }

    /**
     * 加载小红包视频广告
     */
    public void loadSmallRedPacketVideo() {
        // Requests the same code id as loadConfigVideo, but stores the result in the separate
        // small red packet fields, so the two slots load and show independently.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("CSJ_CODE_ID_DAILY") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金钱") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("CSJ_USER_ID")//用户id
                .setMediaExtra("") //附加参数
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        //请求广告，调用激励视频广告异步请求接口
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String errStr = "CSJ_CODE_ID_DAILY==";
                AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), errStr + code + "==" + message);
                if (smallRedPacketListener != null) {
                    smallRedPacketListener.onSmallRedPacketError();
                }
            }

            @Override
            public void onRewardVideoCached() {
                smallRedPacketAdReady = true;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                smallRedPacketAd = ad;
                smallRedPacketAd.setShowDownLoadBar(true);
                //设置视频播放相关的监听
                smallRedPacketAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        //广告展示
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // Records a download-bar click in the stored config in the same way as the
                        // config slot does.
                        CommenCSJToastEntity commenCSJToastEntity = PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext());
                        if (commenCSJToastEntity != null) {
                            commenCSJToastEntity.isCSKLClick = true;
                            PreferenceHelper.getInstance().putCsjToastConfig(BaseApplication.getContext(), commenCSJToastEntity);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Reloads first, then reports the reward held from verification once and
                        // clears the flag, matching the config slot's close handling.
                        loadSmallRedPacketVideo();
                        if (smallRedPacketRewarded) {
                            smallRedPacketRewarded = false;
                            if (smallRedPacketListener != null) {
                                smallRedPacketListener.onReward("每日红包点击小红包看视频");
                            }
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        //视频播放完成时回调
                    }

                    @Override
                    public void onVideoError() {
                        //广告出错时回调
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Holds the verification result until onAdClose, so a failed verification
                        // leaves no reward pending.
                        smallRedPacketRewarded = rewardVerify;
                        if (rewardVerify) {
                            CommenCSJToastEntity commenCSJToastEntity = PreferenceHelper.getInstance().getCsjToastConfig(BaseApplication.getContext());

                            if (commenCSJToastEntity != null) {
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
                    }

                    @Override
                    public void onSkippedVideo() {
                        //视频播放跳过时回调
                    }
                });
            }
        });
    }

    /**
     * Each listener pairs a reward callback, given a fixed label naming the slot, with its own
     * error callback named for the slot, so one class can tell the slots apart.
     */
    public interface ConfigListener {
        /**
         * The material argument is the fixed label passed by the slot's close handler.
         */
        void onReward(String material);

        void onConfigError();
    }

    /**
     * Its onReward fires during verification rather than at close.
     */
    public interface BigRedPacketListener {
        void onReward(String material);

        void onBigRedPacketError();
    }

    /**
     * Its onReward also fires during verification, and its error callback follows a failed
     * unlock-video load.
     */
    public interface OpenVideoListener {
        void onReward(String material);

        void onOpenVideoError();
    }

    /**
     * Its onReward fires from onAdClose after a successful verification, carrying the small red
     * packet label.
     */
    public interface SmallRedPacketListener {
        void onReward(String material);

        void onSmallRedPacketError();
    }


}

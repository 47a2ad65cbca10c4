/*
 * Loads banner, feed-style express, splash and reward video ads through the TTAdSdk library for
 * one Activity and reports results to listener interfaces the caller supplies. Setup runs in
 * order: initAppId configures the SDK, the Builder captures the Activity, init() fetches the
 * manager and creates the TTAdNative loader, and listeners are set before any load method runs.
 * Each load method builds an AdSlot and requests asynchronously. Its callbacks attach interaction
 * and download listeners that mostly log, and they pass rendered views, ends and errors to the
 * matching listener. Fields keep the last feed ad and the last reward video ad between callbacks.
 */
package com.landario.common_dealer.manager;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.landario.common_dealer.utils.LogUtils;

import java.util.List;

public class CSJAdManager {

    /**
     * Assigned only in init(); initPermission() uses it, so init() has to run first.
     */
    private TTAdManager ttAdManager;

    /**
     * Loader created in init() from the Activity; every load method calls it, so init() must come
     * before any load.
     */
    private TTAdNative ttAdNative;
    /**
     * The Activity from the Builder, used both to create the loader and as the host that shows the
     * reward video.
     */
    private Activity context;
    /**
     * Holds the first ad from the latest non-empty loadFlu result; each new result replaces it.
     */
    private TTNativeExpressAd ttNativeExpressAd;

    /**
     * Each listener stays null until its setter runs; the flu callbacks check for null, while the
     * banner, splash and video callbacks call theirs directly, so those listeners must be set
     * before the matching load.
     */
    private OnBannerListener onBannerListener;
    private OnFluListener onFluListener;
    private OnSplashListener onSplashListener;
    private OnVideoListener onVideoListener;
    /**
     * Written by the reward video load callback and read by the cached callback, which shows
     * whichever ad was stored here last.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    /**
     * Copies only the Activity; SDK handles and listeners are filled in later by init() and the
     * setters.
     */
    public CSJAdManager(Builder builder) {
        context = builder.context;
    }

    /**
     * adv只初始化一次即可
     */
    public static void initAppId(Context context) {
        // Process-wide SDK setup built with TTAdConfig; init() later asks TTAdSdk for the manager
        // configured here, so this call comes first. The options turn the texture view off, allow
        // notifications, allow pages over the lock screen, enable debug mode and keep the SDK
        // single-process.
        TTAdSdk.init(
                context,
                new TTAdConfig.Builder()
                        .appId("5060926")
                        .useTextureView(false)
                        .appName("a")
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)
                        .debug(true)
                        .directDownloadNetworkType(4, 3)
                        .supportMultiProcess(false)
                        .build());
    }

    /**
     * 在adv获取manager以及获取TTAdNative
     * init
     */

    public void init() {
        // The SDK-wide manager yields a TTAdNative bound to this Activity, and that loader serves
        // every load request below.
        ttAdManager = TTAdSdk.getAdManager();
        ttAdNative = ttAdManager.createAdNative(context);
    }

    /**
     * 需要获取权限的调用
     */

    public void initPermission() {
        // Passes the permission request to the SDK with the Activity as host.
        ttAdManager.requestPermissionIfNecessary(context);
    }

    /**
     * 初始化banner
     */
    public void loadBanner() {
        // Asks for one express banner with deep links allowed and an accepted view size of 320 by
        // 210.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(320, 210)
                .build();
        // The request is asynchronous; every outcome arrives in this listener rather than as a
        // return value.
        ttAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure goes straight to onError; nothing is retried.
                onBannerListener.onError();
                LogUtils.e("adv++++loadBanner", "onError" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result returns quietly, so the caller hears neither onStart nor
                // onError.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Every returned ad gets its own listeners and a render call, so onStart fires
                // once for each ad that renders successfully.
                for (TTNativeExpressAd ad : ads) {
                    ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtils.e("adv++++loadBanner", "onAdClicked");
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtils.e("adv++++loadBanner", "onAdShow");
                        }

                        @Override
                        public void onRenderFail(View view, String msg, int code) {
                            // A render failure is only logged; the caller receives no onError for
                            // it.
                            LogUtils.e("adv++++loadBanner", "onRenderFail");
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            LogUtils.e("adv++++loadBanner", "onRenderSuccess");
                            // Only a successfully rendered view reaches the caller.
                            onBannerListener.onStart(view);
                        }
                    });
                    // Download progress callbacks only log; none of them reach the caller.
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            LogUtils.e("adv++++loadBanner", "onIdle");
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("adv++++loadBanner", "onDownloadActive");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("adv++++loadBanner", "onDownloadPaused");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            LogUtils.e("adv++++loadBanner", "onDownloadFailed");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtils.e("adv++++loadBanner", "onDownloadFinished");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.e("adv++++loadBanner", "onInstalled");
                        }
                    });
                    // Rendering leads to onRenderSuccess or onRenderFail above; without this call
                    // no view ever reaches the listener.
                    ad.render();
                }
            }
        });
    }


    /**
     * 初始化flu
     */
    public void loadFlu(String codeId, int width, int hight) {
        // Requests one express ad for the caller's code id at the caller's accepted size, for
        // example width 300 and hight 200.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, hight)//期望模板广告view的size,单位dp
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                // Unlike the banner path, this path tolerates a missing flu listener, both here
                // and in onRenderSuccess.
                if (onFluListener != null) {
                    onFluListener.onError();
                }
                LogUtils.e("adv++++loadFlu", "onError" + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Null or empty results end the request without any callback.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Keeps only the first ad and overwrites the field from any earlier call.
                ttNativeExpressAd = ads.get(0);
                if (ttNativeExpressAd == null) {
                    LogUtils.e("adv++++loadFlu", "null");
                }
                ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.e("adv++++loadFlu", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e("adv++++loadFlu", "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogUtils.e("adv++++loadFlu", "onRenderFail");
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        LogUtils.e("adv++++loadFlu", "onRenderSuccess" + width + height);
                        // The rendered view is passed on only if a listener has been set.
                        if (onFluListener != null) {
                            onFluListener.onStart(view);
                        }
                    }
                });
                //调用setDownloadListener方法设置应用下载相关回调监听。回调监听接口类TTAppDownloadListener
                ttNativeExpressAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("adv++++loadFlu", "onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("adv++++loadFlu", "onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("adv++++loadFlu", "onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("adv++++loadFlu", "onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("adv++++loadFlu", "onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("adv++++loadFlu", "onInstalled");
                    }
                });
                // Starts rendering the stored ad, which leads to onRenderSuccess or onRenderFail.
                ttNativeExpressAd.render();
            }
        });
    }

    /**
     * 初始化Splash
     */
    public void loadSplash() {
        // Uses a fixed code id with an accepted image size of 1080 by 1920.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887322087")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // AD_TIME_OUT, 3000, is passed as the third argument, the splash load timeout.
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // Errors go to onError, while a timeout is reported as onEnd, so the caller sees a
                // timeout the same way as a skip or a finished countdown.
                onSplashListener.onError();
                LogUtils.e("adv++++loadSplash", "onError" + message);
            }

            @Override
            public void onTimeout() {
                onSplashListener.onEnd();
                LogUtils.e("adv++++loadSplash", "onTimeout");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                LogUtils.e("adv++++loadSplash", "onSplashAdLoad");
                // A null ad returns without any listener call.
                if (ad == null) {
                    return;
                }
                //获取开屏view
                View view = ad.getSplashView();
                // The view is handed over as soon as it loads, before the interaction listener is
                // attached and before onAdShow.
                onSplashListener.onStart(view);
                //添加adv状态监听
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        LogUtils.e("adv++++loadSplash", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        LogUtils.e("adv++++loadSplash", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        // Skipping and a finished countdown both map to onEnd, so the caller gets
                        // one signal that the splash is over.
                        onSplashListener.onEnd();
                        LogUtils.e("adv++++loadSplash", "onAdSkip");
                    }

                    @Override
                    public void onAdTimeOver() {
                        onSplashListener.onEnd();
                        LogUtils.e("adv++++loadSplash", "onAdTimeOver");
                    }
                });
                //下载类广告
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            LogUtils.e("adv++++loadSplash", "onIdle");
                        }

                        @Override
                        public void onDownloadActive(long totalBytesAccept, long currBytesAccept, String fileName, String appName) {
                            LogUtils.e("adv++++loadSplash", "onDownloadActive");
                        }

                        @Override
                        public void onDownloadPaused(long totalBytesAccept, long currBytesAccept, String fileName, String appName) {
                            LogUtils.e("adv++++loadSplash", "onDownloadPaused");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytesAccept, long currBytesAccept, String fileName, String appName) {
                            LogUtils.e("adv++++loadSplash", "onDownloadFailed");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytesAccept, String fileName, String appName) {
                            LogUtils.e("adv++++loadSplash", "onDownloadFinished");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.e("adv++++loadSplash", "onInstalled");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Splash timeout value; as a static field it can be used in loadSplash even though it is
     * declared later.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * 初始化video
     */

    public void loadVideo(String codeId) {
        // Requests a reward video with an accepted size of 1080 by 1920, orientation 1, a fixed
        // user id and a media extra string.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setUserID("123456")//用户ID
                .setOrientation(1)//期望视频的播放方向:竖屏
                .setMediaExtra("media_extra") //用户透传的字段
                .build();
        // Callbacks run as follows: load stores the ad and attaches listeners, cached shows it at
        // once, and close ends it; load errors and playback errors both go to error().
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                onVideoListener.error();
                LogUtils.e("adv++++loadVideo", "onError" + message);
            }


            //视频缓存成功后直接展示
            @Override
            public void onRewardVideoCached() {
                // Shows the video on the Activity as soon as caching completes, under a custom
                // scene name, so playback starts with no further call from the caller.
                mttRewardVideoAd.showRewardVideoAd(context, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // start() fires right after the show request rather than on onAdShow.
                onVideoListener.start();
            }


            //视频物料加载成功回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Stored here so onRewardVideoCached can show it.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        LogUtils.e("adv++++loadVideo", "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtils.e("adv++++loadVideo", "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        LogUtils.e("adv++++loadVideo", "onAdClose");
                        // Close reports end() whether the video finished or was skipped.
                        onVideoListener.end();
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtils.e("adv++++loadVideo", "onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        LogUtils.e("adv++++loadVideo", "onVideoError");
                        // Playback errors reuse error(), so the caller cannot tell them apart from
                        // load errors.
                        onVideoListener.error();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.e("adv++++loadVideo", "onRewardVerify");
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtils.e("adv++++loadVideo", "onSkippedVideo");
                    }
                });
                // Download callbacks for the video only log.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        LogUtils.e("adv++++loadVideo", "onIdle");
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("adv++++loadVideo", "onDownloadActive");
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("adv++++loadVideo", "onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.e("adv++++loadVideo", "onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.e("adv++++loadVideo", "onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.e("adv++++loadVideo", "onInstalled");
                    }
                });
            }
        });
    }


    /**
     * 设置监听
     */
    public void setOnBannerListener(OnBannerListener onBannerListener) {
        // Each setter replaces any earlier listener of the same kind.
        this.onBannerListener = onBannerListener;
    }

    public void setOnFluListener(OnFluListener onFluListener) {
        this.onFluListener = onFluListener;
    }

    public void setOnSplashListener(OnSplashListener onSplashListener) {
        this.onSplashListener = onSplashListener;
    }

    public void setOnVideoListener(OnVideoListener onVideoListener) {
        this.onVideoListener = onVideoListener;
    }

    /**
     * Banner callbacks: onStart receives each rendered view, and onError reports load failures.
     */
    public interface OnBannerListener {
        void onStart(View view);

        void onEnd();

        void onError();
    }

    /**
     * Feed callbacks: onStart receives the rendered view of the first ad, and onError reports load
     * failures.
     */
    public interface OnFluListener {
        void onStart(View view);

        void onEnd();

        void onError();
    }

    /**
     * Splash callbacks: onStart gets the splash view on load, onEnd covers timeout, skip and
     * countdown end, and onError covers load errors.
     */
    public interface OnSplashListener {
        void onStart(View view);

        void onEnd();

        void onError();
    }

    /**
     * Video callbacks: start when showing is requested, end on close, and error on a load or
     * playback failure.
     */
    public interface OnVideoListener {
        void start();

        void end();

        void error();
    }

    /**
     * Collects only the Activity; build() passes the builder to the constructor, and init() still
     * has to be called afterwards.
     */
    public static class Builder {

        private Activity context;

        public Builder(Activity context) {
            this.context = context;
        }


        public CSJAdManager build() {
            return new CSJAdManager(this);
        }
    }

}

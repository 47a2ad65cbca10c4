// Stand-in for the Pangle (bytedance openadsdk 3.x) ad SDK, not served here: only the members the
// app calls. Ads show nothing; load, render, show, close and reward are reported to the listener the
// code hands over, later and on the main thread (never from inside the load call).
// The loader behind TTAdManager.createAdNative: each load answers with one ad on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

class StandInAdNative implements TTAdNative {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    static void later(Runnable r) {
        MAIN.post(r);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    @Override
    public void loadNativeExpressAd(final AdSlot adSlot, final NativeExpressAdListener listener) {
        later(() -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.getAdCount()); i++) {
                ads.add(new ExpressAd(new FrameLayout(context), adSlot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadNativeExpressAd(adSlot, listener);
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
        // The timeout is ignored: the splash always loads and onTimeout is never called here,
        // unlike Pangle, which reports a timeout when loading takes longer.
        later(() -> listener.onSplashAdLoad(new SplashAd(new FrameLayout(context))));
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final RewardAd ad = new RewardAd();
        later(() -> {
            listener.onRewardVideoAdLoad(ad);
            later(listener::onRewardVideoCached);
        });
    }

    static class ExpressAd implements TTNativeExpressAd {
        private final View view;
        private final AdSlot slot;
        private ExpressAdInteractionListener listener;
        private boolean destroyed;

        ExpressAd(View view, AdSlot slot) {
            this.view = view;
            this.slot = slot;
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public List<FilterWord> getFilterWords() {
            // Always empty here, so no dislike reasons are offered, unlike Pangle, which returns
            // the ad's own reasons.
            return new ArrayList<>();
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public void render() {
            later(() -> {
                if (listener != null && !destroyed) {
                    listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                    listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER);
                }
            });
        }
    }

    static class SplashAd implements TTSplashAd {
        private final View view;

        SplashAd(View view) {
            this.view = view;
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public int getInteractionType() {
            return TTAdConstant.INTERACTION_TYPE_BROWSER;
        }

        /** The splash is shown once the listener is set, and then runs its time out. */
        @Override
        public void setSplashInteractionListener(final AdInteractionListener listener) {
            later(() -> {
                listener.onAdShow(view, TTAdConstant.INTERACTION_TYPE_BROWSER);
                later(listener::onAdTimeOver);
            });
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    static class RewardAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;
        private boolean shown;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setShowDownLoadBar(boolean show) {
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
        }

        /** A video shows once: it plays to the end, earns its reward, then closes. */
        @Override
        public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
            if (shown) {
                return;
            }
            shown = true;
            later(() -> {
                if (listener == null) {
                    return;
                }
                listener.onAdShow();
                listener.onVideoComplete();
                // The reward is always amount 0 with an empty name here, whatever the slot asked
                // for, unlike Pangle, which reports the slot's reward amount and name.
                listener.onRewardVerify(true, 0, "", 0, "");
                listener.onAdClose();
            });
        }
    }
}

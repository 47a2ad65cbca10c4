// Stand-in for the Tencent GDT SDK class com.qq.e.ads.interstitial2.UnifiedInterstitialAD: shows
// nothing; loadAD reports receive, show reports opened, exposure and closed, later on the main thread.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
    }

    public void setVideoPlayPolicy(int policy) {
    }

    public void loadAD() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onADReceive();
                }
            }
        });
    }

    /**
     * Opens, exposes and closes in one post with no user step; the SDK closes only when the user
     * dismisses the ad.
     */
    public void show() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    listener.onADOpened();
                    listener.onADExposure();
                    listener.onADClosed();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}

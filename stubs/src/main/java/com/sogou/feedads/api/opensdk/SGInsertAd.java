// Stand-in for the Sogou feed ads SDK com.sogou.feedads.api.opensdk.SGInsertAd: shows nothing;
// showSGInsertView reports shown and closed, later on the main thread.
package com.sogou.feedads.api.opensdk;

import android.os.Handler;
import android.os.Looper;

public class SGInsertAd {
    private AdInteractionListener listener;
    private boolean destroyed;

    public void setSGInsertInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showSGInsertView() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdShow();
                    listener.onAdClose();
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    public interface AdInteractionListener {
        void onAdShow();

        void onAdError(SGAdError error);

        void onAdClick();

        void onAdClose();

        void onAdClickDownLoad();
    }
}

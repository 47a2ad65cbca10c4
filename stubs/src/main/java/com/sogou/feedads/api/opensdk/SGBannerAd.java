// Stand-in for the Sogou feed ads SDK com.sogou.feedads.api.opensdk.SGBannerAd: an empty view; handing
// it out reports the ad shown, later on the main thread.
package com.sogou.feedads.api.opensdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class SGBannerAd {
    private final View view;
    private AdInteractionListener listener;
    private boolean destroyed;

    SGBannerAd(Context context) {
        view = new FrameLayout(context);
    }

    public void setSGBannerInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSGBannerView() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onAdShow();
                }
            }
        });
        return view;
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

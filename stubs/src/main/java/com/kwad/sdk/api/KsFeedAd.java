// Stand-in for the Kuaishou ad SDK com.kwad.sdk.api.KsFeedAd: an empty feed view; handing it out
// reports the ad shown, later on the main thread.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class KsFeedAd {
    private AdInteractionListener listener;

    public void setVideoSoundEnable(boolean enable) {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Each call posts onAdShow at once, without the view being shown, and clicks never fire,
     * unlike the SDK.
     */
    public View getFeedView(Context context) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow();
                }
            }
        });
        return new FrameLayout(context);
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onDislikeClicked();

        void onAdShow();
    }
}

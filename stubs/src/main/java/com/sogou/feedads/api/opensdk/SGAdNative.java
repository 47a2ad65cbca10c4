// Stand-in for the Sogou feed ads SDK com.sogou.feedads.api.opensdk.SGAdNative: the fetches hand the
// listener empty ads, later on the main thread; a client without templates gets an error.
package com.sogou.feedads.api.opensdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SGAdNative {
    private final Activity activity;
    private final String mid;
    private final List<Integer> templates;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SGAdNative(Activity activity, String mid, List<Integer> templates) {
        this.activity = activity;
        this.mid = mid;
        this.templates = templates;
    }

    public SGAdNative setVideoOption(VideoOption option) {
        return this;
    }

    private SGAdError check() {
        return mid == null || mid.isEmpty() || templates.isEmpty() ? new SGAdError(-1, "no template or mid") : null;
    }

    public void fetchSGFeedAd(final SGFeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SGAdError error = check();
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                List<SGFeedAd> ads = new ArrayList<>();
                ads.add(new SGFeedAd(activity));
                listener.onSGFeedLoad(ads);
            }
        });
    }

    public void fetchSGInsertAd(final SGInsertAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SGAdError error = check();
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                listener.onSGInsertLoad(new SGInsertAd());
            }
        });
    }

    public void fetchSGBannerAd(final SGBannerAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SGAdError error = check();
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                listener.onSGBannerLoad(new SGBannerAd(activity));
            }
        });
    }

    public interface SGFeedAdListener {
        void onError(SGAdError error);

        void onSGFeedLoad(List<SGFeedAd> ads);
    }

    public interface SGInsertAdListener {
        void onError(SGAdError error);

        void onSGInsertLoad(SGInsertAd ad);
    }

    public interface SGBannerAdListener {
        void onError(SGAdError error);

        void onSGBannerLoad(SGBannerAd ad);
    }
}

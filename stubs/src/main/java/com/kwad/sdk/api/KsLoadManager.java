// Stand-in for the Kuaishou ad SDK com.kwad.sdk.api.KsLoadManager: loads hand the listener empty
// ads, later on the main thread; a position id of 0 gets an error.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class KsLoadManager {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadFeedAd(final KsScene scene, final FeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scene.getPosId() == 0) {
                    listener.onError(40003, "invalid posId");
                    return;
                }
                List<KsFeedAd> ads = new ArrayList<>();
                // Always hands over as many ads as asked, and a count of zero or less gives an
                // empty list; the SDK may fill fewer or report an error.
                for (int i = 0; i < scene.getAdNum(); i++) {
                    ads.add(new KsFeedAd());
                }
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadEntryElement(final KsScene scene, final EntryElementListener<KsEntryElement> listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (scene.getPosId() == 0) {
                    listener.onError(40003, "invalid posId");
                    return;
                }
                listener.onEntryLoad(new KsEntryElement());
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface EntryElementListener<T> {
        void onError(int code, String msg);

        void onEntryLoad(T entry);
    }
}

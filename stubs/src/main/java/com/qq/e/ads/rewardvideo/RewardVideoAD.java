// Stand-in for the Tencent GDT (YLH union) SDK: a rewarded video that shows nothing. loadAD()
// reports load and cache, showAD() show, exposure, reward, completion and close, each later on
// the main thread; showing before a load reports an error.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String posId;
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        // The whole run plays in one post with no time between show and close; the SDK's video
        // takes its own length.
        handler.post(() -> {
            if (!loaded) {
                listener.onError(new AdError(4014, "ad not loaded: " + posId));
                return;
            }
            loaded = false;
            listener.onADShow();
            listener.onADExpose();
            listener.onReward();
            listener.onVideoComplete();
            listener.onADClose();
        });
    }
}

// Stand-in loader behind com.bytedance.sdk.openadsdk.TTAdNative: express ads are empty views, handed
// over, rendered and shown later on the main thread.
package com.bytedance.sdk.openadsdk;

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
        public void render() {
            later(() -> {
                if (listener != null && !destroyed) {
                    listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                    listener.onAdShow(view, 0);
                }
            });
        }

        @Override
        public List<FilterWord> getFilterWords() {
            return new ArrayList<>();
        }

        @Override
        public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        }

        @Override
        public void destroy() {
            destroyed = true;
        }
    }
}

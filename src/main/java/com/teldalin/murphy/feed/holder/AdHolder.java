/*
 * Shows one advert row in the feed and caches the loaded ad view on the item's adExtra, so a later
 * bind of the same item reattaches that view instead of loading again. When nothing is cached and
 * no load is pending, bind calls loadAd. loadAd either requests a KsAdSDK entry element or loads
 * one randomly chosen slot through AdvertLoader. Both paths check on completion whether the holder
 * still shows the item that started the load. If it does, applyAdState clears the loading flag,
 * sets the divider and caches the container's first child; onAdClose asks the host to remove the
 * item.
 */
package com.teldalin.murphy.feed.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.teldalin.murphy.R;
import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.feed.list.listener.FeedItemActionListener;
import com.teldalin.murphy.http.model.config.NewsAdvertItem;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.teldalin.murphy.ui.advert.AdvertCallback;
import com.teldalin.murphy.ui.advert.AdvertLoader;
import com.teldalin.murphy.ui.details.ad.KsVideoDetailsActivity;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.List;
import java.util.Random;

public class AdHolder extends BaseHolder {

    /**
     * Receives the ad view; it is emptied on every bind before anything is reattached or loaded.
     */
    private ViewGroup adContainer;
    public View divider;
    /**
     * Used only to choose one of several ad slots per load.
     */
    private Random random;

    public AdHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        // Removing the listener set by BaseHolder keeps a tap on the ad row from opening the news
        // details page.
        itemView.setOnClickListener(null);
        adContainer = (ViewGroup) itemView.findViewById(R.id.advert_container);
        divider = itemView.findViewById(R.id.feed_item_divider);
        random = new Random();
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
        itemView.clearAnimation();

        // adExtra is created on demand so the loading flag and cached view can be read and written
        // below without null checks.
        if (this.item.adExtra == null) {
            this.item.adExtra = new NewsItemInfo.AdvertExtra();
        }
        adContainer.removeAllViews();
        if (this.item.adExtra.advertView != null && this.item.adExtra.advertView instanceof ViewGroup) {
            ViewGroup view = (ViewGroup) this.item.adExtra.advertView;
            if (adContainer.getChildCount() > 0 && adContainer.getChildAt(0) == view) {
                return;
            }
            if (adContainer.getChildCount() > 0) {
                adContainer.removeAllViews();
            }
            // A view can have only one parent, so a cached ad view still attached to another
            // recycled row is detached before being added here.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            adContainer.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            adContainer.addView(view);
        } else if (!this.item.adExtra.advertLoading) {
            // The flag blocks a second load for the same item while one is pending, such as when
            // the row is rebound during scrolling.
            this.item.adExtra.advertLoading = true;
            // The divider stays hidden until applyAdState decides its visibility for the loaded
            // ad.
            divider.setVisibility(View.GONE);
            loadAd();
        }

    }

    private void loadAd() {
        // Captures the item at request time; the callbacks compare it with the holder's current
        // item, which recycling may have changed before the load finishes.
        final NewsItemInfo loadItem = this.item;
        if (TextUtils.equals(this.item.adExtra.adPosType,"SDK_L_AD_KS_VIDEO_LIST")){
            // the Kuaishou SDK may be missing at runtime
            Class<?> entryElementClass = null;
            try {
                // The class is looked up by name first; if the lookup fails, the loading flag is
                // reset and nothing is requested, so a later bind can try again.
                entryElementClass = Class.forName("com.kwad.sdk.api.KsEntryElement");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (entryElementClass == null) {
                this.item.adExtra.advertLoading = false;
                return;
            }
            // For this position type only the first slot in advertItem is used.
            NewsAdvertItem.AdvertPosInfo posInfo = this.item.adExtra.advertItem.get(0);
            long posId = 0;
            try {
                // A position id that does not parse as a number is printed and the scene is built
                // with 0.
                posId = Long.valueOf(posInfo.getPosId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            KsScene scene = new KsScene.Builder(posId).build();
            KsAdSDK.getLoadManager().loadEntryElement(scene, new KsLoadManager.EntryElementListener<KsEntryElement>() {

                @Override
                public void onError(int code, String msg) {
                    loadItem.adExtra.advertLoading = false;
                    Logger.log("native: posInfo="+posInfo.getPosId()+"  " +posInfo.sdkAdPlatFormType+"; fail="+code+"  "+msg);
                }

                @Override
                public void onEntryLoad(@Nullable KsEntryElement adEntry) {
                    if(adEntry!=null){
                        View adView = adEntry.getEntryView(context.activity,new KsEntryElement.OnFeedClickListener() {
                            @Override
                            public void handleFeedClick(int type, int position, View view) {
                                context.activity.startActivity(new Intent(context.activity, KsVideoDetailsActivity.class)
                                        .putExtra("ksVideoPosId",posInfo.getPosId()));
                            }
                        });
                        // When the holder now shows another item, the new view is still stored on
                        // the item that asked for it, so binding that item later shows it without
                        // a reload.
                        if (item != loadItem) {
                            loadItem.adExtra.advertLoading = false;
                            loadItem.adExtra.advertView = adView;
                            return;
                        }
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        applyAdState();
                    }
                }
            });
        }else{
            List<NewsAdvertItem.AdvertPosInfo> itemList = this.item.adExtra.advertItem;
            if(itemList!=null&&itemList.size()>0){
                // Example: with three slots, nextInt(3) yields 0, 1 or 2, so each slot has an
                // equal chance on every load.
                NewsAdvertItem.AdvertPosInfo posInfo = itemList.get(random.nextInt(itemList.size()));
                Logger.log("native: "+this.item.adExtra.adPosType+";"+posInfo.getPosId());
                // Slots with an empty position id are not requested.
                if (!TextUtils.isEmpty(posInfo.getPosId())) {
                    // The container itself and the screen width from BaseHolder are handed to the
                    // loader; applyAdState later reads the container's first child as the cached
                    // view.
                    AdvertLoader.loadFeedAd2(posInfo, context.activity, width, adContainer, new AdvertCallback() {
                        @Override
                        public void onAdError(String posId, int errCode, String errMsg) {
                            loadItem.adExtra.advertLoading = false;
                            Logger.log("native: posInfo="+posId+"; fail="+errCode+"  "+errMsg);
                        }

                        @Override
                        public void onAdLoaded() {
                           // On a stale holder only the original item's loading flag is reset;
                           // unlike the entry-element path, no view is cached for it.
                           if (item != loadItem) {
                               loadItem.adExtra.advertLoading = false;
                               return;
                           }
                           applyAdState();
                        }

                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdClose() {
                            removeAdItem();
                        }

                        @Override
                        public void onAdReady(Object adObject) {
                            // The ad object reported by the loader is kept as the container's tag.
                            adContainer.setTag(adObject);
                        }
                    });
                }
            }
        }
    }

    /**
     * Runs only while the holder still shows the item that was loading. The three listed position
     * types hide the divider and all others show it, and whatever now sits first in the container
     * becomes the cached view.
     */
    private void applyAdState(){
        this.item.adExtra.advertLoading = false;
        if (TextUtils.equals(this.item.adExtra.adPosType, "SDK_FEED_NEWS_AD_TITLE_DOWN")
                || TextUtils.equals(this.item.adExtra.adPosType, "SDK_FEED_NEWS_AD_RECOMMEND_UP")
                || TextUtils.equals(this.item.adExtra.adPosType, "SDK_FEED_VIDEO_AD_RECOMMEND_UP")) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        if(adContainer.getChildCount()>0){
            this.item.adExtra.advertView = adContainer.getChildAt(0);
        }
    }

    private void removeAdItem() {
        // The fragment is asked first and the activity second; if neither implements
        // FeedItemActionListener the item stays in the list.
        if (context.fragment instanceof FeedItemActionListener) {
            ((FeedItemActionListener) context.fragment).onRemoveItem(this.item);
        } else if (context.activity instanceof FeedItemActionListener) {
            ((FeedItemActionListener) context.activity).onRemoveItem(this.item);
        }
    }
}

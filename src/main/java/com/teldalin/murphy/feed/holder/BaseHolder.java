/*
 * Base view holder for feed rows that keeps the list's shared FeedConfig, the last bound item and
 * the screen width. By default a tap on the row opens a details page, unless a fragment or
 * activity implementing DetailsPageListener takes the tap instead. startActivityForResult makes
 * the holder the config's activeListener so onActivityResult can route the result back, and the
 * listener is cleared once the result arrives. Subclasses extend bind, onIntentResult and
 * onNoResult, and several remove the row click listener set here.
 */
package com.teldalin.murphy.feed.holder;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.feed.adapter.listener.ActivityResultListener;
import com.teldalin.murphy.feed.list.listener.DetailsPageListener;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.teldalin.murphy.ui.details.news.NewsDetailsActivity;

public class BaseHolder extends RecyclerView.ViewHolder implements View.OnClickListener, ActivityResultListener {

    /**
     * Shared by the holders of a list; supplies the activity, fragment, page and channel values
     * and the activeListener slot.
     */
    protected final FeedConfig context;
    protected int width;
    protected NewsItemInfo item;

    public BaseHolder(View itemView, FeedConfig config) {
        super(itemView);
        this.context = config;
        itemView.setOnClickListener(this);
        // width is still 0 in a new object, so this always stores the display width in pixels;
        // AdHolder passes it to the ad loader.
        if (this.width <= 0) {
            this.width = config.activity.getResources().getDisplayMetrics().widthPixels;
        }
    }

    @NonNull
    public final String getString(@StringRes int id, Object... args) {
        return context.activity.getString(id, args);
    }

    public void clearAnimation() {
        itemView.clearAnimation();
    }

    public void startActivityForResult(Intent intent, int request) {
        context.startActivityForResult(intent, request);
        // The holder is registered after the launch, and onActivityResult sets the slot back to
        // null.
        context.activeListener = this;
    }

    public void bind(NewsItemInfo item) {
        this.item = item;
    }

    public void onVisibilityChange(boolean visible) {

    }

    public NewsItemInfo getItem() {
        return this.item;
    }

    public void onIntentResult(Intent data) {

    }

    public void onNoResult() {

    }

    public void onRecycle() {

    }

    public void slideIn() {
        ObjectAnimator y = ObjectAnimator.ofFloat(itemView, "translationY", 100, 0);
        y.setDuration(250);
        y.start();
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        // 4096 is the request code onClick uses, and only RESULT_OK for it reaches onIntentResult.
        // 4097 reaches onNoResult whatever the result, and any other code only clears the
        // listener.
        if (request == 4096) {
            if (result == Activity.RESULT_OK) {
                onIntentResult(data);
            }
        } else if (request == 4097) {
            onNoResult();
        }
        context.activeListener = null;
    }

    @Override
    public void onClick(View v) {
        // Only taps on the row itself are handled; other views that use this holder as listener
        // are ignored here.
        if (v == itemView) {
            if (context.fragment instanceof DetailsPageListener) {
                ((DetailsPageListener) context.fragment).onContentClick(this.item);
            } else if (context.activity instanceof DetailsPageListener) {
                ((DetailsPageListener) context.activity).onContentClick(this.item);
            } else {
                // Without a listener, the details page is started with the item's fields as
                // extras; the enums are passed by name and the image URL only when a first cover
                // exists.
                Intent intent = new Intent(context.activity, NewsDetailsActivity.class)
                        .putExtra("pageType", context.pageType)
                        .putExtra("shareLink", this.item.shareLink)
                        .putExtra("channelId", context.channelId)
                        .putExtra("messageId", this.item.messageId)
                        .putExtra("newsTitle", this.item.title)
                        .putExtra("newsOrigin", this.item.origin)
                        .putExtra("newsPublishTime", this.item.publishTime)
                        .putExtra("videoDuration", this.item.videoDuration);
                if (context.channelType != null) {
                    intent.putExtra("channelType", context.channelType.name());
                }
                if (this.item.messageType != null) {
                    intent.putExtra("messageType", this.item.messageType.name());
                }
                if (this.item.coverImages != null && this.item.coverImages.size() > 0 && this.item.coverImages.get(0) != null) {
                    intent.putExtra("imageUrl", this.item.coverImages.get(0).url);
                }
                startActivityForResult(intent, 4096);
            }
        }
    }
}

/*
 * Footer row that shows paging progress: an animated loading image, a finished message, or an
 * error message that can be tapped to retry. Callers drive it through setState. A retry tap
 * switches back to loading and calls onItemClick(false) on the fragment or activity implementing
 * FeedItemActionListener.
 */
package com.teldalin.murphy.feed.holder;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.feed.list.listener.FeedItemActionListener;
import com.teldalin.murphy.http.model.news.NewsItemInfo;

public class LoadingHolder extends BaseHolder {

    private final ImageView loadingImage;
    private final TextView loadingText;

    /**
     * Holds the last value given to setState.
     */
    private int state;

    public LoadingHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        loadingImage = (ImageView) itemView.findViewById(R.id.loading_image);
        loadingText = (TextView) itemView.findViewById(R.id.loading_text);
        // A new footer starts in the loading state.
        showLoading();
    }

    private void showLoading() {
        loadingImage.setVisibility(View.VISIBLE);
        // The image's drawable must be an AnimationDrawable; start runs its frames.
        AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();
        drawable.start();
        loadingText.setText(R.string.murphy_feed_footer_loading_alert);
        // Removing the listener keeps taps during loading from firing another retry.
        itemView.setOnClickListener(null);
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
    }

    /** 1: loading, 2: all loaded, 3: load error (tap to retry). */
    public void setState(int state) {
        this.state = state;
        try {
            switch (state) {
                // 0, like any value outside 1 to 3, changes nothing on screen.
                case 0:
                    break;
                case 1:
                    showLoading();
                    break;
                case 2:
                    loadingImage.setVisibility(View.GONE);
                    AnimationDrawable drawable = (AnimationDrawable) loadingImage.getDrawable();
                    drawable.stop();
                    loadingText.setText(R.string.murphy_feed_footer_load_completed);
                    itemView.setOnClickListener(null);
                    break;
                case 3:
                    loadingImage.setVisibility(View.GONE);
                    drawable = (AnimationDrawable) loadingImage.getDrawable();
                    drawable.stop();
                    loadingText.setText(R.string.murphy_feed_footer_load_error);
                    // Only the error state makes the row tappable again.
                    itemView.setOnClickListener(this);
                    break;
            }
        } catch (Exception e) {
            // Failures such as a drawable that is not an AnimationDrawable are printed, and the
            // row may be left partly updated.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Switching to loading first also removes the listener, so repeated taps fire nothing
        // until the error state returns.
        showLoading();
        if (context.fragment instanceof FeedItemActionListener) {
            ((FeedItemActionListener) context.fragment).onItemClick(false);
        } else if (context.activity instanceof FeedItemActionListener) {
            ((FeedItemActionListener) context.activity).onItemClick(false);
        }
    }
}

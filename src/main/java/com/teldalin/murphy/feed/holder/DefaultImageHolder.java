/*
 * Placeholder feed row whose default image is stretched over the whole row. The image is set once
 * in the constructor and bind only records the item, so every bound item looks the same. Taps do
 * nothing because the listener is removed and onClick is empty.
 */
package com.teldalin.murphy.feed.holder;

import android.view.View;
import android.view.ViewGroup;

import com.teldalin.murphy.R;
import com.teldalin.murphy.device.ImageLoader;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public class DefaultImageHolder extends BaseHolder {

    public DefaultImageHolder(View itemView, FeedConfig config) {
        super(itemView, config);

        SimpleDraweeView defaultImage = (SimpleDraweeView) itemView.findViewById(R.id.default_image);
        ViewGroup.LayoutParams layoutParams = defaultImage.getLayoutParams();
        // The image fills the row in both directions.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        defaultImage.setLayoutParams(layoutParams);
        // Only the placeholder drawable is set; no image URL is ever loaded here.
        ImageLoader.setPlaceholder(defaultImage, R.drawable.murphy_feed_default_image);
        itemView.setOnClickListener(null);
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
    }

    /**
     * With an empty override, even a direct call does not open the details page.
     */
    @Override
    public void onClick(View v) {

    }
}

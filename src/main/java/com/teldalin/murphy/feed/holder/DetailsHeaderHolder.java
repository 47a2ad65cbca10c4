/*
 * Header row of the details list that shows the article title, source and publish date from the
 * item's detailsExtra, with row taps disabled. Without detailsExtra the views keep whatever the
 * previous bind left.
 */
package com.teldalin.murphy.feed.holder;

import android.view.View;
import android.widget.TextView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.http.model.news.NewsItemInfo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DetailsHeaderHolder extends BaseHolder {

    private final TextView titleView;
    private final TextView originView;
    private final TextView timeView;
    /**
     * Formats the day only, as year, month and day, in the device's default locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public DetailsHeaderHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        itemView.setOnClickListener(null);
        titleView = (TextView) itemView.findViewById(R.id.details_news_title);
        originView = (TextView) itemView.findViewById(R.id.details_news_origin);
        timeView = (TextView) itemView.findViewById(R.id.details_news_time);
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
        if (this.item.detailsExtra != null) {
            titleView.setText(this.item.detailsExtra.title);
            originView.setText(this.item.detailsExtra.origin);
            // format accepts a Date or a Number of milliseconds, so publishTime must be one of
            // those.
            timeView.setText(dateFormat.format(this.item.detailsExtra.publishTime));
        }
    }
}

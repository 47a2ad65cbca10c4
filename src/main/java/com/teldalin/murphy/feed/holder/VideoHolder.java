/*
 * Feed row for news items that adds a visible divider, a formatted creation time and, for video
 * messages, a duration label to what NewsItemHolder shows.
 */
package com.teldalin.murphy.feed.holder;

import android.view.View;
import android.widget.TextView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.device.TimeFormatter;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.http.model.news.MessageType;
import com.teldalin.murphy.http.model.news.NewsItemInfo;

public class VideoHolder extends NewsItemHolder {

    public final View divider;
    private final TextView durationView;

    public VideoHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        durationView = (TextView) itemView.findViewById(R.id.feed_video_duration);
        divider = itemView.findViewById(R.id.feed_item_divider);
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
        divider.setVisibility(View.VISIBLE);
        // timeView is inherited from NewsItemHolder; the creation time goes through TimeFormatter.
        timeView.setText(TimeFormatter.formatDate(this.item.createTime));

        // findViewById returns null for layouts without the duration view, so the label is then
        // skipped.
        if (durationView != null) {
            // The label is hidden for non-video items so a recycled row does not keep a previous
            // duration.
            if (this.item.messageType == MessageType.VIDEO) {
                durationView.setVisibility(View.VISIBLE);
                durationView.setText(TimeFormatter.formatDuration(this.item.videoDuration));
            } else {
                durationView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Extends the news row with inline video playback: tapping the cover layer hides it and builds a
 * player inside playerGroup through NewsDetailHelper, while other clicks open the detail page. The
 * clicked flag is set on that detail click and cleared in onVisibilityChange, so playback keeps
 * running when the row hides because the detail page opened. Otherwise, hiding or recycling the
 * row stops the video for this item's messageId.
 */
package com.teldalin.murphy.feed.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.config.AppConfig;
import com.teldalin.murphy.device.TimeFormatter;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.teldalin.murphy.ui.details.news.NewsDetailHelper;

public class VideoItemHolder extends NewsItemHolder {

    //视频播放容器
    private final ViewGroup playerGroup;

    //视频封面层
    private final ViewGroup coverLayout;

    //视频时长文字
    private final TextView durationView;

    //是否点击了item
    private boolean clicked;

    public VideoItemHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        playerGroup = (ViewGroup) itemView.findViewById(R.id.video_player_group);
        coverLayout = (ViewGroup) itemView.findViewById(R.id.video_cover_layout);
        durationView = (TextView) itemView.findViewById(R.id.feed_video_duration);

        //封面层单独响应点击
        coverLayout.setOnClickListener(this);
        //整个item不再响应点击
        itemView.setOnClickListener(null);
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
        timeView.setText(TimeFormatter.formatTime(this.item.createTime));
        durationView.setText(TimeFormatter.formatDuration(this.item.videoDuration));
    }

    //item显示或隐藏
    @Override
    public void onVisibilityChange(boolean visibility) {
        //隐藏且存在播放器时，若未点击item则停止播放
        if (!visibility && playerGroup.getChildCount() > 1) {
            if (!clicked) {
                NewsDetailHelper.stopVideo(item.messageId);
            }
            clicked = false;
        }
    }

    //item被回收时停止播放
    @Override
    public void onRecycle() {
        NewsDetailHelper.stopVideo(item.messageId);
    }

    @Override
    public void onClick(View v) {
        if (v == coverLayout) {
            coverLayout.setVisibility(View.GONE);
            String url = null;
            if (item.coverImages != null && item.coverImages.size() > 0 && item.coverImages.get(0) != null) {
                url = item.coverImages.get(0).url;
            }
            new NewsDetailHelper.Builder().setActivity(context.activity)
                    .setContainer(playerGroup)
                    .setPagePosition(AppConfig.pagePosition)
                    .setFromFeed(context.fromFeed)
                    .setMessageId(item.messageId)
                    .setTitle(item.title)
                    .setCoverUrl(url)
                    .setDuration(item.videoDuration * 1000)
                    .build();
            NewsDetailHelper.startVideo();
        } else {
            clicked = true;
            NewsDetailHelper.onOpenDetail();
            super.onClick(v);
        }
    }
}

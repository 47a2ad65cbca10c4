/*
 * Fills a news row from a NewsItemInfo: after the base bind, it reads this.item to toggle the hot
 * marker, set the title and origin, and load the first cover image, while timeView is left for
 * subclasses to write.
 */
package com.teldalin.murphy.feed.holder;

import android.view.View;
import android.widget.TextView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.device.ImageLoader;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.facebook.drawee.view.DraweeView;

public class NewsItemHolder extends BaseHolder {

    //封面图
    protected final DraweeView coverImage;

    //标题
    protected final TextView titleView;

    //热点标记
    protected final TextView topView;

    //发布时间
    protected final TextView timeView;

    protected final TextView originView;

    public NewsItemHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        coverImage = (DraweeView) itemView.findViewById(R.id.feed_item_image);
        titleView = (TextView) itemView.findViewById(R.id.feed_item_title);
        topView = (TextView) itemView.findViewById(R.id.feed_item_top);
        timeView = (TextView) itemView.findViewById(R.id.feed_item_time);
        originView = (TextView) itemView.findViewById(R.id.feed_item_origin);
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
        topView.setVisibility(this.item.isHotNews ? View.VISIBLE : View.GONE);
        titleView.setText(this.item.title);
        originView.setText(this.item.origin);
        // Needs a non-null, non-empty list with a non-null first entry; otherwise clearing the
        // controller stops a reused row from keeping the previous item's image.
        if (this.item.coverImages != null && this.item.coverImages.size() > 0 && this.item.coverImages.get(0) != null) {
            ImageLoader.load(coverImage, this.item.coverImages.get(0).url);
        } else {
            coverImage.setController(null);
        }
    }
}

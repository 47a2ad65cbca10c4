/*
 * Feed row with three cover images that runs VideoHolder's bind and then fills the second and
 * third image slots from the item's cover list.
 */
package com.teldalin.murphy.feed.holder;

import android.view.View;

import com.teldalin.murphy.R;
import com.teldalin.murphy.device.ImageLoader;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.http.model.news.NewsItemInfo;
import com.facebook.drawee.view.DraweeView;

public class ThreeImageHolder extends VideoHolder {

    public final DraweeView image2;
    public final DraweeView image3;

    public ThreeImageHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        image2 = (DraweeView) itemView.findViewById(R.id.feed_item_image2);
        image3 = (DraweeView) itemView.findViewById(R.id.feed_item_image3);
    }

    @Override
    public void bind(NewsItemInfo item) {
        super.bind(item);
        // A slot loads only when the list has a non-null entry at that index; otherwise its
        // controller is cleared so a recycled row drops the previous picture. Example: with two
        // covers, image2 loads index 1 and image3 is cleared.
        if (this.item.coverImages != null && this.item.coverImages.size() > 1 && this.item.coverImages.get(1) != null) {
            ImageLoader.load(image2, this.item.coverImages.get(1).url);
        } else {
            image2.setController(null);
        }
        if (this.item.coverImages != null && this.item.coverImages.size() > 2 && this.item.coverImages.get(2) != null) {
            ImageLoader.load(image3, this.item.coverImages.get(2).url);
        } else {
            image3.setController(null);
        }
    }
}

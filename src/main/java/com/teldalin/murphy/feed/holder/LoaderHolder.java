/*
 * Feed row acting as a tap-to-load trigger: its image is tinted with the app's main colour, and a
 * tap calls onItemClick(true) on the fragment or, failing that, on the activity when it implements
 * FeedItemActionListener.
 */
package com.teldalin.murphy.feed.holder;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.teldalin.murphy.R;
import com.teldalin.murphy.feed.adapter.config.FeedConfig;
import com.teldalin.murphy.feed.list.listener.FeedItemActionListener;

public class LoaderHolder extends BaseHolder {

    public LoaderHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        // The overload with a theme argument exists from API 23; older versions use the
        // single-argument call.
        int color = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                ? context.activity.getResources().getColor(R.color.color_murphy_app_main, null)
                : context.activity.getResources().getColor(R.color.color_murphy_app_main);
        ImageView loaderImage = (ImageView) itemView.findViewById(R.id.loader_image);
        loaderImage.setColorFilter(color);
    }

    @Override
    public void onClick(View v) {
        // true marks the tap as coming from this row, while the retry tap in LoadingHolder passes
        // false.
        if (context.fragment instanceof FeedItemActionListener) {
            ((FeedItemActionListener) context.fragment).onItemClick(true);
        } else if (context.activity instanceof FeedItemActionListener) {
            ((FeedItemActionListener) context.activity).onItemClick(true);
        }
    }
}

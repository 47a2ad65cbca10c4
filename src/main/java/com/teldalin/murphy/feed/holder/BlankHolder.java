/*
 * An empty feed row that keeps BaseHolder's behaviour but removes the click listener, so a tap
 * does nothing.
 */
package com.teldalin.murphy.feed.holder;

import android.view.View;

import com.teldalin.murphy.feed.adapter.config.FeedConfig;

public class BlankHolder extends BaseHolder {

    public BlankHolder(View itemView, FeedConfig config) {
        super(itemView, config);
        itemView.setOnClickListener(null);
    }
}

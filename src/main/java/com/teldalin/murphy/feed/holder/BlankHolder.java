package com.teldalin.murphy.feed.holder;

import android.view.View;

import com.teldalin.murphy.feed.list.adapter.FeedAdapter;

/**
 * Empty spacer row that does not react to taps.
 */
public class BlankHolder extends BaseHolder {

    public BlankHolder(View itemView, FeedAdapter context) {
        super(itemView, context);
        itemView.setOnClickListener(null);
    }
}

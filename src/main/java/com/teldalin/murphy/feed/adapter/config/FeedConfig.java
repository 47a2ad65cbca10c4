/*
 * Carries one feed's shared settings to its rows. It routes activity starts through the fragment
 * when there is one, so the result reaches that fragment's onActivityResult.
 */
package com.teldalin.murphy.feed.adapter.config;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.teldalin.murphy.feed.adapter.listener.ActivityResultListener;
import com.teldalin.murphy.http.model.news.ChannelInfo;

/**
 * What a feed's rows share: their host, page flags, channel, and the row waiting for an activity
 * result.
 */
public class FeedConfig {

    public final Activity activity;
    public final Fragment fragment;
    /**
     * Bit 2: loader row; bit 4: footer row.
     */
    public int flags;
    public int mode;
    public final int pageType;
    public final String channelId;
    public final ChannelInfo.ChannelType channelType;
    public final String defaultNewsId;
    /**
     * True for a channel feed page, false for a details page.
     */
    public final boolean fromFeed;
    public ActivityResultListener activeListener;

    public FeedConfig(Activity activity, Fragment fragment, int flag, int mode, ChannelInfo.ChannelType type, String channelId, String defaultNewsId) {
        this.activity = activity;
        this.fragment = fragment;
        this.flags = flag;
        this.mode = mode;
        // pageType keeps the constructor's flags while flags stays writable, so pageType still
        // holds the original bits after flags changes.
        this.pageType = flag;
        this.channelType = type;
        this.channelId = channelId;
        this.defaultNewsId = defaultNewsId;
        // Derived only from whether a fragment was given.
        this.fromFeed = fragment != null;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            // When there is no fragment, activity must be non-null.
            activity.startActivityForResult(intent, requestCode);
        }
    }
}

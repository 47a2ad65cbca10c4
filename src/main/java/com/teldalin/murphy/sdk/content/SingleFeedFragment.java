/*
 * Builds a ChannelFragment subclass for a single channel, packing the fixed page type and the
 * channel's sort, id and content type name into its arguments Bundle.
 */
package com.teldalin.murphy.sdk.content;

import android.os.Bundle;

import com.teldalin.murphy.feed.adapter.ChannelFragment;
import com.teldalin.murphy.http.model.news.ChannelInfo;

public class SingleFeedFragment extends ChannelFragment {

	/**
	 * A static factory despite its name, not the lifecycle callback. channelInfo and its
	 * contentType must be non-null, since name() is called on it.
	 */
	public static SingleFeedFragment onCreate(ChannelInfo channelInfo) {
		SingleFeedFragment instance = new SingleFeedFragment();

		Bundle args = new Bundle();
		args.putInt("pageType", 1610612739);
		args.putInt("channelSort", channelInfo.sort);
		args.putString("channelId", channelInfo.id);
		args.putString("channelType", channelInfo.contentType.name());
		instance.setArguments(args);

		return instance;
	}


}

/*
 * Callback handed the channel list when the channels are updated.
 */
package com.teldalin.murphy.sdk.content;

import com.teldalin.murphy.http.model.news.ChannelInfo;

import java.util.List;

public interface NewsChannelCallBack {
    void onUpdateChannel(List<ChannelInfo> channelInfoList);
}

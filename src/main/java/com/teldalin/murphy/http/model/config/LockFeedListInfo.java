/*
 * Plain holder for the lock-screen feed settings, filled from the SDK config reply.
 */
package com.teldalin.murphy.http.model.config;

import com.teldalin.murphy.http.model.news.ChannelInfo;

/**
 * The lock-screen feed: its channel, shows per day and seconds between shows.
 */
public class LockFeedListInfo {
    public ChannelInfo channeSmartSecretDTO;
    public int showTimes;
    public int intervalsTime;
}

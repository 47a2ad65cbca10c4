/*
 * Lock-screen part of the SDK config: the feed settings, the on/off switches and advert slot maps
 * keyed by position type.
 */
package com.teldalin.murphy.http.model.config;

import java.util.Map;

public class LockFeedConfig {

    public LockFeedListInfo sdkLockScreenFeedConfig;
    public BasicConfig sdkLockScreenBasicConfig;
    /**
     * Advert slots by position type, for news and for video lock screens.
     */
    public Map<String, NewsAdvertItem> sdkLockScreenAdMap;
    public Map<String, NewsAdvertItem> sdkLockScreenVideoAdMap;

    /**
     * Picks the video or the news map by isVideo, then looks up posType; returns null when that
     * map is absent or has no such key.
     */
    public NewsAdvertItem getAdvertItem(boolean isVideo, String posType) {
        Map<String, NewsAdvertItem> map = isVideo ? sdkLockScreenVideoAdMap : sdkLockScreenAdMap;
        return map == null ? null : map.get(posType);
    }

    /**
     * Switches that MurphyNewsMobs.applySdkConfig copies into AppState.
     */
    public static class BasicConfig {
        public LockFeedMesType sdkLockScreenMessageType;
        public boolean lockScreenOpen;
        public boolean chargeScreenOpen;
        public boolean gameCenterOpen;
    }
}

/*
 * Root of the SDK config reply; everything sits under sdkConfigApiDTO, and applySdkConfig treats a
 * null one as no config.
 */
package com.teldalin.murphy.http.model.config;

public class MurphySdkConfig {

    public SdkConfigApiDTO sdkConfigApiDTO;

    /**
     * Lock screen, ad platform and weather sections; any of them may be null.
     */
    public static class SdkConfigApiDTO {
        public LockFeedConfig sdkLockScreenConfig;
        public AdvertPlatFormInfo sdkAdPlatFormInfo;
        public WeatherConfig sdkWeatherConfig;
    }

    /**
     * Weather API keys and the place shown when the device has no location.
     */
    public static class WeatherConfig {
        public String apiKey;
        public String privateKey;
        public String defaultGeoposition;
    }
}

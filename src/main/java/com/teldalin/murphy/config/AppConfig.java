/*
 * Process-wide static settings. Each field stays null, false or 0 until it is assigned, and any
 * code may change it later.
 */
package com.teldalin.murphy.config;

/**
 * SDK identity and device fields sent with every news API request; filled by MurphyNewsMobs.init.
 */
public class AppConfig {

    public static String appId;
    public static String appSecret;
    public static String appVersion;
    public static String deviceId;
    public static String deviceType;
    public static String osType;
    public static String osVersion;

    public static boolean useStageServer;

    /**
     * Page position handed to the inline video player.
     */
    public static int pagePosition;
}

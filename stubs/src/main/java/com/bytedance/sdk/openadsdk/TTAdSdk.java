// Stand-in for the Pangle (bytedance open ad) SDK entry com.bytedance.sdk.openadsdk.TTAdSdk.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}

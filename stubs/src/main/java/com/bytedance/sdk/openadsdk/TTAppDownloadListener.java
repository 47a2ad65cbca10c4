// Stand-in for the Pangle (bytedance openadsdk 3.x) ad SDK, not served here: only the members the
// app calls. Ads show nothing; load, render, show, close and reward are reported to the listener the
// code hands over, later and on the main thread (never from inside the load call).
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}

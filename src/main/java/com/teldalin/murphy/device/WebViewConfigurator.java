/*
 * Applies one fixed set of WebView settings: scripts and DOM storage on, zoom off, a wide viewport
 * fitted to the screen width, and UTF-8 as the fallback encoding.
 */
package com.teldalin.murphy.device;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebViewConfigurator {

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
    }
}

/*
 * Shows the loadingUrl extra in a WebView set up by WebViewConfigurator. A plain WebViewClient
 * makes links open inside this view rather than in a browser.
 */
package com.teldalin.murphy.ui.details.web;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.teldalin.murphy.device.WebViewConfigurator;

/**
 * A web page (weather details and indices) inside the app; back goes back in its history first.
 */
public class WebEmbActivity extends Activity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        WebViewConfigurator.configure(webView);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("loadingUrl");
        // Without an address the page closes at once; the view is already built and is destroyed
        // in onDestroy.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history, and leaves the page only when no earlier
        // entry remains.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView's resources when the activity goes away.
            webView.destroy();
        }
        super.onDestroy();
    }
}

/*
 * Sets up the status bar, title, optional customer-service rows and a WebView from intent extras,
 * then loads key_url. The WebView runs with JavaScript, DOM storage and a wide viewport. Its
 * progress drives a progress bar, and page titles fill the title view only when no key_title was
 * given. A download started from the page goes to DialogH5DownloadActivity with the task id and an
 * empty package id. Back walks the WebView's history first.
 */
package com.cyrilia.task.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrilia.task.binding.ActivityHelpBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Web page screen: help/FAQ (with the customer-service rows when key_kefu is set), teaching
 * videos, H5 tasks and jump links. A download started by the page opens DialogH5DownloadActivity.
 * Extras: key_url, key_title (empty = the page's own title), key_kefu, key_data (status bar with
 * white text), key_status_bar_color (hex colour), key_id (task id of an H5 download task).
 */
public class HelpActivity extends BaseTaskActivity {
    private ActivityHelpBinding binding;
    /**
     * Kept in a field so that onReceivedTitle can tell whether the caller supplied a title.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        String url = intent.getStringExtra("com.belnelin.ttqw.key_url");
        title = intent.getStringExtra("com.belnelin.ttqw.key_title");
        boolean kefu = intent.getBooleanExtra("com.belnelin.ttqw.key_kefu", false);
        boolean whiteText = intent.getBooleanExtra("com.belnelin.ttqw.key_data", false);
        String barColor = intent.getStringExtra("com.belnelin.ttqw.key_status_bar_color");
        // Declared final so the download listener can capture it; it is 0 when no task id was
        // passed.
        final int taskId = intent.getIntExtra("com.belnelin.ttqw.key_id", 0);

        // reset() starts from ImmersionBar's default settings, and fitsSystemWindows keeps the
        // content below the status bar.
        ImmersionBar bar = ImmersionBar.with(this).reset().fitsSystemWindows(true);
        if (!TextUtils.isEmpty(barColor)) {
            try {
                // The colour is accepted with or without a leading #, so "ff3366" and "#ff3366"
                // both parse. A value that Color.parseColor rejects throws
                // IllegalArgumentException, which is ignored, so the colour is left unset.
                bar.statusBarColorInt(Color.parseColor(barColor.startsWith("#") ? barColor : "#" + barColor));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // The status bar text is dark unless key_data asks for white.
        bar.statusBarDarkFont(!whiteText, 0.5f).init();

        binding.titleView.setTitle(title == null ? "" : title);
        binding.titleView.setListener(() -> onBackPressed());
        binding.kefuLayout.setVisibility(kefu ? View.VISIBLE : View.GONE);
        binding.wxLayout.setOnClickListener(v -> startActivity(new Intent(activity, DialogWeixinKefuActivity.class)));
        // The QQ row is always hidden; only the WeChat row opens a screen.
        binding.qqLayout.setVisibility(View.GONE);

        WebView webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                // loadingBar hides after the first page finishes and is not shown again here.
                binding.loadingBar.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.dataProgressBar.setProgress(newProgress);
                binding.dataProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // A non-empty key_title always wins. Otherwise, each title the page reports
                // replaces the one before it.
                if (TextUtils.isEmpty(title) && pageTitle != null) {
                    binding.titleView.setTitle(pageTitle);
                }
            }
        });
        webView.setDownloadListener((downloadUrl, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent download = new Intent(activity, DialogH5DownloadActivity.class);
            download.putExtra("com.belnelin.ttqw.key_data", downloadUrl);
            download.putExtra("com.belnelin.ttqw.key_id", taskId);
            // The package id is passed empty here, whereas AsoAdActivity passes the task's store
            // package.
            download.putExtra("com.belnelin.ttqw.key_package_id", "");
            startActivity(download);
        });
        // A missing or empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webView.destroy();
        super.onDestroy();
    }
}

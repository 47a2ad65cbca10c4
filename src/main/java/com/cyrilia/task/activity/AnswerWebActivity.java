/*
 * Shows the key_answer_url page in a WebView with JavaScript and DOM storage enabled. A progress
 * bar follows the load, and the title comes from the page. Back steps through the WebView's
 * history before it closes the screen.
 */
package com.cyrilia.task.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyrilia.task.binding.AnswerWebActivityBinding;

/**
 * Teaching video / answer page in a WebView (TaskNavigatorImpl.openAnswerWeb, extra
 * key_answer_url).
 */
public class AnswerWebActivity extends Activity {
    private AnswerWebActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AnswerWebActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title starts blank, and onReceivedTitle fills it in once the page reports its title.
        binding.titleView.setTitle("");
        binding.titleView.setListener(() -> onBackPressed());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView rather than passing links to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when the next load
                // reports lower progress.
                binding.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.titleView.setTitle(title == null ? "" : title);
            }
        });
        String url = getIntent().getStringExtra("key_answer_url");
        // With no URL, the WebView stays empty.
        if (url != null) {
            binding.webView.loadUrl(url);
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
        // The WebView is destroyed here so its resources do not outlive the screen.
        binding.webView.destroy();
        super.onDestroy();
    }
}

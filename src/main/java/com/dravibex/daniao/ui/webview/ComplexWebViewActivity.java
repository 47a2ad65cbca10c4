/*
 * Shows a web page passed in the launching intent's "url" extra inside a WebView, with an optional
 * HTML-formatted "title" extra in the header. initListener and initData both use views that
 * initView looks up, so initView has to run first. Links to http or https pages are reloaded in
 * the same WebView with the Referer recorded from earlier requests. Weixin pay, alipay, pinduoduo
 * and tmall links are handed to other apps through a VIEW intent, with a dialog if no app can open
 * them. The progress bar follows page loading, and the back key walks the page history before
 * leaving the screen.
 */
package com.dravibex.daniao.ui.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.base.BaseMvpActivity;
import com.landario.common_dealer.utils.LogUtils;
import com.dravibex.daniao.R;
import com.dravibex.daniao.binding.ActivityComplexWebViewBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplexWebViewActivity extends BaseMvpActivity<ActivityComplexWebViewBinding, WebViewContract.WebViewPresenter> implements WebViewContract.WebViewView {
    private ProgressBar progressBar;
    private WebView webView;
    /**
     * Last Referer header seen on a request from the page; it is written on the request
     * interception path and read when a link is reloaded with extra headers.
     */
    private String referer;
    private ImageView backButton;
    private TextView titleView;

    @Override
    public void initListener() {
        backButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * The header back arrow closes the screen at once, unlike the hardware back key, which first
     * steps back through the page history.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        String url = getIntent().getStringExtra("url");
        LogUtils.e("url++++",url);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            // Html.fromHtml renders markup in the title, so "<b>Shop</b>" shows as bold text
            // rather than literal tags; an empty or absent title leaves the text view's existing
            // text in place.
            titleView.setText(Html.fromHtml(title));
        }
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        // Fixed at 100 percent so the system font size setting does not rescale the page text.
        settings.setTextZoom(100);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        //支持弹出多窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport together with overview mode lays a page out at its declared width and then
        // zooms out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setDatabaseEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops that load instead of proceeding.
                handler.cancel();
            }

            @Nullable
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // WebView calls this for each resource request, so referer ends up holding the
                // Referer of the latest request that sent one; returning the superclass result
                // leaves loading itself unchanged.
                Map<String, String> map = request.getRequestHeaders();
                if (map.containsKey("Referer")) {
                    referer = map.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every branch returns true, so WebView never follows a link by itself: web links
                // are reloaded here with the stored Referer as an extra header, and app schemes
                // are sent out as intents.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    HashMap<String, String> extraHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(referer)) {
                        // The header is added only once a Referer has been seen; otherwise the map
                        // stays empty and the page loads without one.
                        extraHeaders.put("referer", referer);
                    }
                    view.loadUrl(url, extraHeaders);
                    return true;
                } else if (url.startsWith("weixin://wap/pay?")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        if (!mActivity.isFinishing()) {
                            new androidx.appcompat.app.AlertDialog.Builder(ComplexWebViewActivity.this)
                                    .setMessage("未检测到微信客户端，请安装后重试。")
                                    .setNegativeButton("取消", null).show();
                        }
                    }
                    return true;
                } else if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        if (!mActivity.isFinishing()) {
                            new androidx.appcompat.app.AlertDialog.Builder(ComplexWebViewActivity.this)
                                    .setMessage("未检测到支付宝客户端，请安装后重试。")
                                    .setNegativeButton("取消", null).show();
                        }
                    }
                    return true;
                } else if (url.startsWith("pinduoduo://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // Unlike the weixin and alipay branches, cancelling this dialog also
                        // closes the web screen.
                        if (!mActivity.isFinishing()) {
                            new androidx.appcompat.app.AlertDialog.Builder(ComplexWebViewActivity.this)
                                    .setMessage("未检测到拼多多客户端，请安装后重试。")
                                    .setNegativeButton("取消", (dialog, which) -> finish()).show();
                        }
                    }
                    return true;
                } else if (url.startsWith("tmall://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        if (!mActivity.isFinishing()) {
                            new androidx.appcompat.app.AlertDialog.Builder(ComplexWebViewActivity.this)
                                    .setMessage("未检测到天猫客户端，请安装后重试。")
                                    .setNegativeButton("取消", (dialog, which) -> finish()).show();
                        }
                    }
                    return true;
                }
                // Any other scheme is loaded in the WebView itself, without the stored Referer.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is hidden at 100 and shown again with the new value for any lower
                // figure, so a later navigation brings it back.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    public void onRationaleAccepted(int requestId) {

    }

    @Override
    public void onRationaleDenied(int requestId) {

    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_complex_web_view);
        //设置状态栏
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    @Override
    protected void initPermission() {

    }

    @Override
    protected void initPresenter() {
        // The presenter is attached with this activity as its view; the view callbacks implemented
        // below do nothing.
        mPresenter = new WebViewPresenterImpl();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        backButton = (ImageView) findViewById(com.cyrilia.task.R.id.iv_back);
        titleView = (TextView) findViewById(com.teldalin.murphy.R.id.tv_title);
        progressBar=(ProgressBar) findViewById(R.id.pb_complex);
        webView=(WebView) findViewById(R.id.wv_complex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; only on the first page
        // does the key reach the activity's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void showLoadingView() {

    }

    @Override
    public void onPermissionsGranted(int requestId, @NonNull List<String> list) {

    }

    @Override
    public void showToastMsg(String msg) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void showDismissView() {

    }


}

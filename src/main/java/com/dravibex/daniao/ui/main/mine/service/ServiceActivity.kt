/*
 * Shows a web page in a WebView with JavaScript and DOM storage enabled and a progress bar driven
 * by the chrome client. initView configures the view before initData loads the page, and a missing
 * url extra leaves the view blank. Back first walks the WebView history and only then closes. The
 * header arrow takes the same path, and the WebView is destroyed before the activity.
 */
package com.dravibex.daniao.ui.main.mine.service

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.binding.ServiceActivityBinding

/**
 * Customer service page: GotoManager.toService hands the page under "url" and its title under "title".
 */
class ServiceActivity : BaseKotlinActivity<ServiceContract.ServicePresenter>(), ServiceContract.ServiceView {
    private var binding: ServiceActivityBinding? = null

    override fun initLayout() {
        binding = ServiceActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val b = binding!!
        // A missing title extra gives a null text, which the TextView shows as empty.
        b.headService.tvTitle.text = intent.getStringExtra("title")
        b.webView.settings.javaScriptEnabled = true
        b.webView.settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        b.webView.webViewClient = WebViewClient()
        b.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                b.progressBar.progress = newProgress
                // For example, 40 shows the bar and 100 hides it. The bar shows again when the
                // next page reports lower progress.
                b.progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }

    override fun initListener() {
        // Routed through onBackPressed so the arrow and the system back button behave the same
        // way.
        binding!!.headService.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun initPresenter() {
        mPresenter = ServicePresenterImpl()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {
        intent.getStringExtra("url")?.let { binding!!.webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        val web = binding?.webView
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the binding still holds it.
        binding?.webView?.destroy()
        super.onDestroy()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}
    override fun showLoadingView() {}
    override fun showDismissView() {}
    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }
}

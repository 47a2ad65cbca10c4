/*
 * Shows one web page in a titled screen. initView reads the title extra and sets up the web view
 * with JavaScript, DOM storage and a progress bar, and initData then loads the url extra. Back
 * first walks the page's own history and closes the screen only when none is left. The web view is
 * destroyed in onDestroy.
 */
package com.dravibex.daniao.ui.webview

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.binding.GuideWebViewBinding

/**
 * A guide page that a jump entry opens when its aim is a picture (".png"): the extras url and title.
 */
class GuideWebViewActivity : BaseKotlinActivity<WebViewContract.WebViewPresenter>(), WebViewContract.WebViewView {
    private var binding: GuideWebViewBinding? = null

    override fun initLayout() {
        binding = GuideWebViewBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        val b = binding!!
        // A missing title extra leaves the header title empty.
        b.head.tvTitle.text = intent.getStringExtra("title")
        b.webViewDetail.settings.javaScriptEnabled = true
        b.webViewDetail.settings.domStorageEnabled = true
        // A plain WebViewClient keeps followed links inside this view.
        b.webViewDetail.webViewClient = WebViewClient()
        b.webViewDetail.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                b.loadProgress.progress = newProgress
                // The bar hides once progress reaches 100.
                b.loadProgress.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }

    override fun initListener() {
        // The header arrow goes through onBackPressed, so it also steps back through the page
        // history first.
        binding!!.head.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun initPresenter() {
        mPresenter = WebViewPresenterImpl()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {
        // Without a url extra, nothing is loaded and the page stays blank.
        intent.getStringExtra("url")?.let { binding!!.webViewDetail.loadUrl(it) }
    }

    override fun onBackPressed() {
        val web = binding?.webViewDetail
        // Example: after following two links, back goes back twice, and the third press closes the
        // screen.
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        binding?.webViewDetail?.destroy()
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

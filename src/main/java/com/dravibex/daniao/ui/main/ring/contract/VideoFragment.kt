/*
 * Hosts a web view that loads the ring share page once in initData. A progress bar hides at 100,
 * and a button scrolls the page back to the top. Visibility drives the web view's pause state:
 * isVisibleCreated resumes it, and onPause or pausePlayback pauses it, which stops media in the
 * page. The shared instance lets another screen call pausePlayback.
 */
package com.dravibex.daniao.ui.main.ring.contract

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.landario.common_dealer.Constant
import com.landario.common_dealer.base.BaseKotlinFragment
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.binding.FragmentVideoBinding

/**
 * 来电视频: the call-show video pages of the ring site in a web view, with a loading bar; the
 * button scrolls back to the top. Pausing the page stops its videos.
 */
class VideoFragment : BaseKotlinFragment<RingContract.RingContractPresenter>(), RingContract.RingView {
    /**
     * onDestroyView clears instance only while it still refers to this page.
     */
    companion object {
        /** The page MainActivity pauses when another tab shows. */
        var instance: VideoFragment? = null
    }

    private var binding: FragmentVideoBinding? = null

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView() {
        instance = this
        val webView = binding!!.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // With a plain WebViewClient, followed links load inside this view instead of leaving the
        // app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                binding?.progressBar?.progress = newProgress
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                binding?.progressBar?.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        binding!!.fab.setOnClickListener { webView.scrollTo(0, 0) }
    }

    override fun initPresenter() {
        mPresenter = RingListPresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {
    }

    override fun initData() {
        binding!!.webView.loadUrl(Constant.URL_RING_SHARE)
    }

    override fun isVisibleCreated() {
        LogUtils.e("fragment+++", "VideoFragment")
        // This pairs with pausePlayback: a page that was paused while hidden resumes when it shows
        // again.
        binding?.webView?.onResume()
    }

    /** Pauses the page, so a playing video stops. */
    fun pausePlayback() {
        binding?.webView?.onPause()
    }

    override fun onPause() {
        pausePlayback()
        super.onPause()
    }

    override fun showLoadingView() {
    }

    override fun showDismissView() {
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(mActivity, msg)
    }

    override fun onDestroyView() {
        if (instance === this) {
            instance = null
        }
        // The web view is destroyed with the fragment's view, after the shared reference has been
        // dropped.
        binding?.webView?.destroy()
        super.onDestroyView()
    }
}

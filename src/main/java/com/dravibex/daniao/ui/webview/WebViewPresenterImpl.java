package com.dravibex.daniao.ui.webview;

import com.landario.common_dealer.base.BasePresenter;

/**
 * Presenter of the web pages; they make no requests.
 */
public class WebViewPresenterImpl extends BasePresenter<WebViewContract.WebViewView> implements WebViewContract.WebViewPresenter {
}

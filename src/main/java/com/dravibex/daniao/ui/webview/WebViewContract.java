/*
 * Declares the view and presenter types shared by the web page screens; neither adds anything to
 * the base interfaces.
 */
package com.dravibex.daniao.ui.webview;

import com.landario.common_dealer.base.IBasePresenter;
import com.landario.common_dealer.base.IBaseView;

/**
 * Web pages: no requests of their own, only the base view and presenter.
 */
public class WebViewContract {
    public interface WebViewView extends IBaseView {
    }

    public interface WebViewPresenter extends IBasePresenter<WebViewView> {
    }
}

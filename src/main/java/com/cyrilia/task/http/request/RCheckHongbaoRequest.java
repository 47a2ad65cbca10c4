/*
 * Builds the request for hongbao/check with no parameters of its own. The constructor logs the
 * action and the URL with its query string.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Lists the red packets other users sent that this user has not opened.
 */
public class RCheckHongbaoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RCheckHongbaoRequest() {
        super(TYPE_NORMAL, 0, "hongbao/check", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

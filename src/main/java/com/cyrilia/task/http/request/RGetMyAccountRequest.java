/*
 * Request for DNaccount/get with no added parameters. The constructor logs the action and the URL
 * with its query string.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches the user's account balance.
 */
public class RGetMyAccountRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetMyAccountRequest() {
        super(TYPE_NORMAL, 0, "DNaccount/get", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

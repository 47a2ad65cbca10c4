/*
 * Request for adVideo/get that adds no parameters. The constructor logs the action and the URL
 * with the inherited query string.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Asks for the home watch-video state: daily count, watched today, seconds to the next one.
 */
public class RGetAdVideoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetAdVideoRequest() {
        super(TYPE_NORMAL, 0, "adVideo/get", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

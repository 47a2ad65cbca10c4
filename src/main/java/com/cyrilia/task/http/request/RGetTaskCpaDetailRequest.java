/*
 * Creates the aid/cpa/detail request with adId as its single text parameter and logs the built
 * action and URL with those parameters for tracing.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches a CPA (install and play) task.
 */
public class RGetTaskCpaDetailRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCpaDetailRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpa/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Creates the aid/more/detail request for a multi-step task from adId, converted to text, then
 * logs the action, URL and parameters for tracing.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches a mixed multi-step task.
 */
public class RGetTaskTypeMoreRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskTypeMoreRequset(int adId) {
        super(TYPE_NORMAL, 0, "aid/more/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds the aid/cpl/refreshScore request with just the int adId, stored as text, and logs the
 * action together with the URL and parameters.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Asks the server to refresh the user's CPL game score.
 */
public class RGetTaskCplDetailFenshuRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplDetailFenshuRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/refreshScore", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Makes the aid/cpl/detail request from one int adId, added as text, and logs the action name with
 * the URL and parameters it carries.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches a CPL (trial game) task.
 */
public class RGetTaskCplDetailRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplDetailRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

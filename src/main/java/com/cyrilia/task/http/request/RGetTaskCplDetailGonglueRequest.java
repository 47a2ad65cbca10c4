/*
 * Builds the aid/cpl/instruction request with one parameter, adId in text form, and logs the
 * action, URL and parameter set right after it is filled.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches the strategy (instruction) pages of a CPL task.
 */
public class RGetTaskCplDetailGonglueRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplDetailGonglueRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/instruction", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

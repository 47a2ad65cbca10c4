/*
 * Builds the aid/cpl/rewardList request, whose one parameter is adId in text form, and logs the
 * action with its URL and parameters once constructed.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches a CPL task's reward lists (top ranks, recharge and experience steps).
 */
public class RGetTaskCplTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplTaskRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/rewardList", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

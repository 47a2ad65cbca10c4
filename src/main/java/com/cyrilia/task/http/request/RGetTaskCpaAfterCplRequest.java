/*
 * Sends deviceId to aid/cpa/afterCpl as the only parameter, unchanged since it is already a
 * String, and logs the resulting action, URL and parameters.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Lists the CPL tasks recommended after a finished CPA task.
 */
public class RGetTaskCpaAfterCplRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCpaAfterCplRequest(String deviceId) {
        super(TYPE_NORMAL, 0, "aid/cpa/afterCpl", "");
        mRequestParams.add("deviceId", deviceId);
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

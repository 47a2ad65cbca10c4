/*
 * Makes the aid/cpl/list request whose only parameter is the given deviceId string, and logs the
 * action, URL and parameters after adding it.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Lists the CPL tasks.
 */
public class RGetTaskCplListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplListRequest(String deviceId) {
        super(TYPE_NORMAL, 0, "aid/cpl/list", "");
        mRequestParams.add("deviceId", deviceId);
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

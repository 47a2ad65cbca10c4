/*
 * Builds the aid/cpl/account query from deviceId and phone, passed through as given, plus adId
 * converted to text, added in that order, and logs the request after all three are set.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches the user's game account state for a CPL task.
 */
public class RGetTaskCplAccountRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplAccountRequest(String deviceId, String phone, int adId) {
        super(TYPE_NORMAL, 0, "aid/cpl/account", "");
        mRequestParams.add("deviceId", deviceId);
        mRequestParams.add("phone", phone);
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

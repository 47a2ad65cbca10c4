/*
 * Builds the aid/cpl/bindPhone request from adId as text and the deviceId and phone strings as
 * given, the same three values the account request sends, then logs it.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Binds the phone number the user plays a CPL game with.
 */
public class RTaskCplBindPhoneRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RTaskCplBindPhoneRequest(int adId, String deviceId, String phone) {
        super(TYPE_NORMAL, 0, "aid/cpl/bindPhone", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("deviceId", deviceId);
        mRequestParams.add("phone", phone);
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds a request on path aid/giveUp with the int adId turned into a string parameter, then logs
 * mAction and mUrl followed by the parameters.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Gives up a received task.
 */
public class RGetTaskAnswerForgetTaskRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAnswerForgetTaskRequset(int adId) {
        super(TYPE_NORMAL, 0, "aid/giveUp", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

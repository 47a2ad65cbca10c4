/*
 * Constructs the aid/aso/time report from adId and the seconds count, both as text, then logs the
 * call with whatever parameters were added.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Reports how long the ASO app has been open; stepId is left out when null.
 */
public class RGetTaskAsoDetailTimeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAsoDetailTimeRequest(int adId, int second, Integer stepId) {
        super(TYPE_NORMAL, 0, "aid/aso/time", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("second", second + "");
        // A null stepId yields two parameters, while a stepId of 4 adds a third whose text is 4.
        if (stepId != null) {
            mRequestParams.add("stepId", stepId + "");
        }
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

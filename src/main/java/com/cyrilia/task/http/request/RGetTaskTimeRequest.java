/*
 * Builds the aid/step/time check with stepId first and adId second, both as text, and logs the
 * action, URL and parameters once they are added.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Asks whether a step's required time has passed.
 */
public class RGetTaskTimeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskTimeRequest(int stepId, int adId) {
        super(TYPE_NORMAL, 0, "aid/step/time", "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Constructs the aid/cpa/time report with adId and the played seconds as text, then logs it; the
 * parameter layout is the same one the aid/aso/time request builds.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Reports how long the task app has been played; stepId is left out when null.
 */
public class RGetTaskCpaDetailTimeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCpaDetailTimeRequest(int adId, int second, Integer stepId) {
        super(TYPE_NORMAL, 0, "aid/cpa/time", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("second", second + "");
        // A null stepId sends only adId and second, while a stepId of 3 adds a third parameter
        // with text 3.
        if (stepId != null) {
            mRequestParams.add("stepId", stepId + "");
        }
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

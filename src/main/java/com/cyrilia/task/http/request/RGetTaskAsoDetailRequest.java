/*
 * Creates the aid/aso/detail request keyed by one int adId, passed to the parameter set as text,
 * and writes the action and URL with parameters to the log.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches an ASO (search the store) task.
 */
public class RGetTaskAsoDetailRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAsoDetailRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/aso/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

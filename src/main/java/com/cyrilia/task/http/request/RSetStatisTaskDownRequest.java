/*
 * Builds the statis/taskDown counter call carrying adId as text, and logs its action, URL and
 * parameters as soon as the adId is added.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Counts a task app download.
 */
public class RSetStatisTaskDownRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RSetStatisTaskDownRequest(int adId) {
        super(TYPE_NORMAL, 0, "statis/taskDown", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Creates the aid/dialog request for a single task, passing adId as text, and records the action
 * with its URL and parameters in the log.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches the step summary the recommendation dialog shows for one task.
 */
public class RGetTaskDialogRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskDialogRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/dialog", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

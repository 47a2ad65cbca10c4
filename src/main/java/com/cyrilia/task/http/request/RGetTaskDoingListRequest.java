/*
 * Builds the aid/playing/list request with no parameters added here, then logs the action, URL and
 * whatever parameters the base holds.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Lists all tasks in progress.
 */
public class RGetTaskDoingListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskDoingListRequest() {
        super(TYPE_NORMAL, 0, "aid/playing/list", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds the task record request with no extra parameters and logs its action and full URL.
 */
package com.cyrilia.task.sdkactivity;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetTaskHistoryRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskHistoryRequest() {
        super(TYPE_NORMAL, 0, "aid/cpl/getAdRecord", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

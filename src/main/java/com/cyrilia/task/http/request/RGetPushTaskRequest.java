/*
 * Request for aid/push/list that sends count as a decimal string. The parameter is added before
 * the log line, so the logged URL includes it.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches the recommended (pushed) tasks the dialog rotates through.
 */
public class RGetPushTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetPushTaskRequest(int count) {
        super(TYPE_NORMAL, 0, "aid/push/list", "");
        mRequestParams.add("count", count + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

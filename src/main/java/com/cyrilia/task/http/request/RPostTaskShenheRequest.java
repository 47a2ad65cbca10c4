/*
 * Wraps an already serialized JSON string as the single json parameter of aid/upload/submit, so
 * callers must serialize first; the log line includes that full string.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Submits an upload step for review; json is the ReqShenheEntity.
 */
public class RPostTaskShenheRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RPostTaskShenheRequest(String json) {
        super(TYPE_NORMAL, 0, "aid/upload/submit", "");
        mRequestParams.add("json", json);
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

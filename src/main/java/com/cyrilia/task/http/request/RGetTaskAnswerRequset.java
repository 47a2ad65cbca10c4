/*
 * Sets up an aid/answer/detail request with adId converted to text as its one parameter, and logs
 * the whole call once it is built.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches an answer task with its steps.
 */
public class RGetTaskAnswerRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAnswerRequset(int adId) {
        super(TYPE_NORMAL, 0, "aid/answer/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Creates the aid/upload/detail request with the int adId as its one text parameter, and writes
 * the action, URL and parameters to the log afterwards.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches a screenshot-upload task with its steps.
 */
public class RGetTaskUploadDetailRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskUploadDetailRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/upload/detail", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

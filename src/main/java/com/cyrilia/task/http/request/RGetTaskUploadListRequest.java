package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Lists the screenshot-upload tasks.
 */
public class RGetTaskUploadListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskUploadListRequest(int taskType) {
        super(TYPE_NORMAL, 0, "aid/upload/list", "");
        mRequestParams.add("taskType", taskType + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

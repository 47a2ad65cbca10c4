/*
 * Builds the aid/upload/items request from stepId and stepAdType, both turned into text, the same
 * pair the aid/answer/step request sends, and logs the action, URL and parameters.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches the items (screenshots or texts) one upload step asks for.
 */
public class RGetTaskUploadItemRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskUploadItemRequest(int stepId, int stepAdType) {
        super(TYPE_NORMAL, 0, "aid/upload/items", "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("stepAdType", stepAdType + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

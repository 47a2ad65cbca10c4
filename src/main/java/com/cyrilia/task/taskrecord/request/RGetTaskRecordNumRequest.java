/*
 * Builds a request with no parameters for the "experience/getExNumByType" endpoint, then logs its
 * action and full query URL when it is constructed.
 */
package com.cyrilia.task.taskrecord.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetTaskRecordNumRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RGetTaskRecordNumRequest() {
        super(TYPE_NORMAL, 0, "experience/getExNumByType", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

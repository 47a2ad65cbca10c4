/*
 * Builds a paged request for the "aid/playing/getExList" endpoint, adds pageNum and pageSize as
 * string parameters, and logs the resulting URL.
 */
package com.cyrilia.task.taskrecord.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetTaskRecordRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public RGetTaskRecordRequest(int pageNum, int pageSize) {
        super(TYPE_NORMAL, 0, "aid/playing/getExList", "");
        mRequestParams.add("pageNum", pageNum + "");
        mRequestParams.add("pageSize", pageSize + "");
        // This runs after both parameters are added, so the logged query includes both paging
        // values.
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Creates the aid/playing/listByType request; the int type is sent as text with no check here, so
 * any value is passed on, and the call is then logged.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Lists the tasks in progress of one kind (1 CPL, 2 upload).
 */
public class RGetTaskDoingListByTypeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskDoingListByTypeRequest(int type) {
        super(TYPE_NORMAL, 0, "aid/playing/listByType", "");
        mRequestParams.add("type", type + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

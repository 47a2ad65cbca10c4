/*
 * Builds the aid/notDone/list query from pageNum and pageSize, both sent as text, and logs it; no
 * range check is made here on either value.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Pages through tasks the user started and left unfinished.
 */
public class RGetTaskNotDoneListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskNotDoneListRequest(int pageNum, int pageSize) {
        super(TYPE_NORMAL, 0, "aid/notDone/list", "");
        mRequestParams.add("pageNum", pageNum + "");
        mRequestParams.add("pageSize", pageSize + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

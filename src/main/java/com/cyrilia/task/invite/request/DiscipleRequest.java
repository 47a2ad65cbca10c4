/*
 * Builds a paged request to user/recom/list. It sends pageIndex and pageSize as decimal strings
 * and logs the resulting URL with its query parameters.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class DiscipleRequest extends AnRequestBase {

    private static final long serialVersionUID = 1L;

    public DiscipleRequest(int pageIndex, int pageSize) {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/list", "");
        mRequestParams.add("pageIndex", pageIndex+"");
        mRequestParams.add("pageSize", pageSize+"");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

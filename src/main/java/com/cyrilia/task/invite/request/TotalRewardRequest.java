/*
 * Builds a paged request to user/recom/incomList with pageIndex and pageSize as decimal strings.
 * The constructor logs the URL and query, so each page fetch shows in the log.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class TotalRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public TotalRewardRequest(int pageIndex, int pageSize) {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/incomList", "");
        mRequestParams.add("pageIndex", pageIndex+"");
        mRequestParams.add("pageSize", pageSize+"");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

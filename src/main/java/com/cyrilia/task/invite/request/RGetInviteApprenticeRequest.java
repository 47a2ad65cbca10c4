/*
 * Builds a paged request to user/recom/getUserRecomData for one user, sending pageIndex, pageSize
 * and sonUserId and logging the full URL.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetInviteApprenticeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetInviteApprenticeRequest(int pageIndex, int pageSize,String sonUserId) {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/getUserRecomData", "");
        mRequestParams.add("pageIndex",  pageIndex+"");
        mRequestParams.add("pageSize", pageSize+"");
        // sonUserId is added as given, while the page values are converted to decimal strings, so
        // 2 becomes "2".
        mRequestParams.add("sonUserId", sonUserId);
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds a request to user/recom/getScrolList with no parameters and logs its URL with the empty
 * parameter set.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetInviteScrollRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetInviteScrollRequest() {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/getScrolList", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

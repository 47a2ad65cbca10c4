/*
 * Builds a request to user/recom/sum with no parameters and logs its URL with the empty parameter
 * set.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetInviteRecomRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetInviteRecomRequest() {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/sum", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds a request to user/recom/confirmOrCancelSonUser carrying sonUserId and currentConfirmFlag.
 * Both ints are converted to decimal strings and passed on as given, and the URL with its
 * parameters is logged.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class SureInviteApprenticeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public SureInviteApprenticeRequest(int sonUserId, int currentConfirmFlag) {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/confirmOrCancelSonUser", "");
        mRequestParams.add("sonUserId", sonUserId+"");
        mRequestParams.add("currentConfirmFlag", currentConfirmFlag+"");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

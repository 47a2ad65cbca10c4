/*
 * Builds a request to user/recom/getActivityPopup with no parameters and logs its URL.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetInviteRequest extends AnRequestBase {

    public RGetInviteRequest() {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/getActivityPopup", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds a request to user/recom/getQRCode. It sends the page argument under the shareFor key, so
 * the argument's name and the key sent differ.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetShareLinkRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetShareLinkRequest(int page) {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/getQRCode", "");
        mRequestParams.add("shareFor", page+"");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

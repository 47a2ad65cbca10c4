/*
 * Builds a request to user/recom/getQRCodePoster. It sends the constructor's page argument under
 * the shareFor key as a decimal string and logs the URL.
 */
package com.cyrilia.task.invite.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetShareLinkHaibaoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetShareLinkHaibaoRequest(int page) {
        super(AnRequestBase.TYPE_NORMAL, 0, "user/recom/getQRCodePoster", "");
        mRequestParams.add("shareFor", page+"");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

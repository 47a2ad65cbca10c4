/*
 * Builds a request for taskSign/canSignLastHongbao with no parameters of its own, and logs the
 * resulting action, URL and parameter string on construction.
 */
package com.belnelin.moudle_sign.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetSignFiveDialogRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;
    public RGetSignFiveDialogRequest() {
        super(TYPE_NORMAL, 0, "taskSign/canSignLastHongbao", "");
        LogUtils.e("req: "+mAction,mUrl + "?" + mRequestParams.toString());
    }
}

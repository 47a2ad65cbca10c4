/*
 * Builds a request for the taskSign/ticket action that adds no parameters of its own, and logs its
 * action, URL and parameters when created.
 */
package com.belnelin.moudle_sign.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetSignCardNumRequest extends AnRequestBase {
    public RGetSignCardNumRequest() {
        super(TYPE_NORMAL, 0, "taskSign/ticket", "");
        LogUtils.e("req: "+mAction,mUrl + "?" + mRequestParams.toString());
    }
}

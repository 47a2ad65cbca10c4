/*
 * Builds a request for the taskSign/list action that adds no parameters of its own, and logs its
 * action, URL and parameters.
 */
package com.belnelin.moudle_sign.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetSignHongbaoRequest extends AnRequestBase {

    public RGetSignHongbaoRequest() {
        super(TYPE_NORMAL, 0, "taskSign/list", "");
        LogUtils.e("req: "+mAction,mUrl + "?" + mRequestParams.toString());
    }
}

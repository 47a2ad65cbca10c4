/*
 * Builds a request for the redPackage/receiveUptask path. The int type is sent as a decimal string
 * parameter, so 2 becomes "2", and the action is logged with the URL and parameters.
 */
package com.cyrilia.task.everydayhongbao.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class REverydayTaskTishengRequest extends AnRequestBase {

    public REverydayTaskTishengRequest(int type) {
        super(TYPE_NORMAL, 0, "redPackage/receiveUptask", "");
        mRequestParams.add("type", type+"");
        LogUtils.e("req: " + this.mAction, mUrl + "?" + mRequestParams.toString());
    }
}

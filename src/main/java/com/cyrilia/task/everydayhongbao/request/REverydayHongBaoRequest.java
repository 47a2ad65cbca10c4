/*
 * Builds a request for the redPackage/list path that adds no parameters, then logs the action tag
 * with the URL and parameter string.
 */
package com.cyrilia.task.everydayhongbao.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class REverydayHongBaoRequest extends AnRequestBase {

    public REverydayHongBaoRequest() {
        super(TYPE_NORMAL, 0, "redPackage/list", "");
        LogUtils.e("req: " + this.mAction, mUrl + "?" + mRequestParams.toString());
    }
}

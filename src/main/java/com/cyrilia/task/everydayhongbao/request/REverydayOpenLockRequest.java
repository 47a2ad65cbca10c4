/*
 * Builds a request for the redPackage/unLockRedPackage path that adds no parameters, then logs the
 * action tag with the URL and parameter string.
 */
package com.cyrilia.task.everydayhongbao.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class REverydayOpenLockRequest extends AnRequestBase {

    public REverydayOpenLockRequest() {
        super(TYPE_NORMAL, 0, "redPackage/unLockRedPackage", "");
        LogUtils.e("req: " + this.mAction, mUrl + "?" + mRequestParams.toString());
    }
}

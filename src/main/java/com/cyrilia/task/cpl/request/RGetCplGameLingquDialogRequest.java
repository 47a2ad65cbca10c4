/*
 * Builds a request with no added parameters for the reward record endpoint, then logs the URL and
 * parameter string.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

// 弹框的数据
public class RGetCplGameLingquDialogRequest extends AnRequestBase {
    public RGetCplGameLingquDialogRequest() {
        super(TYPE_NORMAL, 0, "dfw/reward/record","");
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());
    }
}

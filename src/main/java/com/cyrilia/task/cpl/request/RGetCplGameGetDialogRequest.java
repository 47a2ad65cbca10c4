/*
 * Builds a request with no added parameters for the chance endpoint, then logs the URL and
 * parameter string.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/*
领取活动数量的弹框
 */
public class RGetCplGameGetDialogRequest extends AnRequestBase {
    public RGetCplGameGetDialogRequest() {
        super(TYPE_NORMAL, 0, "dfw/chance","");
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());
    }
}

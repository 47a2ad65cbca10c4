/*
 * Builds a request for the dfw/reward/ranking path that adds no parameters, then logs the action
 * tag with the URL and parameter string.
 */
package com.cyrilia.task.everydayhongbao.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class REverydayHongBaoConfigRequest extends AnRequestBase {

    public REverydayHongBaoConfigRequest() {
        super(TYPE_NORMAL, 0, "dfw/reward/ranking", "");
        LogUtils.e("req: " + this.mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds a request for the redPackage/cashList path. Because pageIndex is fixed at 1 and pageSize
 * at 20, it always asks for the first twenty entries, then logs the URL with its parameters.
 */
package com.cyrilia.task.everydayhongbao.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGEveryDetailRequest extends AnRequestBase {

    public RGEveryDetailRequest() {
        super(TYPE_NORMAL, 0, "redPackage/cashList", "");
        mRequestParams.add("pageIndex","1");
        mRequestParams.add("pageSize","20");
        LogUtils.e("req: " + this.mAction, mUrl + "?" + mRequestParams.toString());
    }
}

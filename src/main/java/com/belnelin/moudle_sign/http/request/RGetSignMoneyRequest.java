/*
 * Builds a taskSign/sign request whose id parameter is the item id as decimal text, for example 5
 * sent as "5", then logs its action, URL and parameters.
 */
package com.belnelin.moudle_sign.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetSignMoneyRequest extends AnRequestBase {
    public RGetSignMoneyRequest(int itemId) {
        super(TYPE_NORMAL, 0, "taskSign/sign", "");
        mRequestParams.add("id", itemId+"");
        LogUtils.e("req: "+mAction,mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds a taskSign/sign/one request with the item id added as the id parameter in decimal text,
 * then logs its action, URL and parameters.
 */
package com.belnelin.moudle_sign.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetSignOneRequest extends AnRequestBase {

    public RGetSignOneRequest(int itemId) {
        super(TYPE_NORMAL, 0, "taskSign/sign/one", "");
        mRequestParams.add("id", itemId+"");
        LogUtils.e("req: "+mAction,mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds a request for the redPackage/watchVideoTips path. It adds type and number as decimal
 * string parameters, so 3 becomes "3", then logs the action with the URL and parameters.
 */
package com.cyrilia.task.everydayhongbao.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class CommenCSJToastRequest extends AnRequestBase {

    public CommenCSJToastRequest(int type ,int number) {
        super(TYPE_NORMAL, 0, "redPackage/watchVideoTips", "");
        mRequestParams.add("type", type+"");
        mRequestParams.add("number", number+"");
        LogUtils.e("req: " + this.mAction, mUrl + "?" + mRequestParams.toString());
    }



}

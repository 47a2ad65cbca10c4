/*
 * Builds a request with no added parameters for the activity endpoint, then logs the URL and
 * parameter string.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/*
数据：拿到门槛，次数，时间，抽奖记录
 */
public class RGetCplListUserRequest extends AnRequestBase {
    public RGetCplListUserRequest() {
        super(TYPE_NORMAL, 0, "dfw/activity","");
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());


    }
}

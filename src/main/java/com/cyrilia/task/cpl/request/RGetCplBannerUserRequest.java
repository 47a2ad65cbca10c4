/*
 * Builds a request with no added parameters for the task endpoint path, then logs the URL and
 * parameter string.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

//获取CPL获取用户数据（送气包）
public class RGetCplBannerUserRequest extends AnRequestBase {
    public RGetCplBannerUserRequest() {
        super(TYPE_NORMAL, 0, "task/getTodayTaskOneForJune","");
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());


    }
}

/*
 * Builds a request with no parameters of its own for the task endpoint, then logs the URL and
 * parameter string.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

//获取CPL任务数据(今日最新)
public class RGetCplBannerTaskRequest extends AnRequestBase {
    public RGetCplBannerTaskRequest() {
        super(TYPE_NORMAL, 0, "task/getTodayTaskOneForJune","");
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());
    }
}

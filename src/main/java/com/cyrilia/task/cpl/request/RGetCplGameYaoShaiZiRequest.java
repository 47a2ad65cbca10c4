/*
 * Builds a request with no added parameters for the activity join endpoint, then logs the URL and
 * parameter string.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/*
数据：参加活动
 */
public class RGetCplGameYaoShaiZiRequest extends AnRequestBase {
    public RGetCplGameYaoShaiZiRequest() {
        super(TYPE_NORMAL, 0, "dfw/activity/join","");
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());


    }
}

/*
 * Builds a paged ranking request for a period; all three ints are sent as decimal strings, for
 * example pageIndex 2 becomes "2", and the URL is logged.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

//获取排行榜
public class RCplGameBaneRequest extends AnRequestBase {
    public RCplGameBaneRequest(int period,int pageIndex,int pageSize) {
        super(TYPE_NORMAL, 0, "dfw/reward/ranking","");
        mRequestParams.add("period",""+period);
        mRequestParams.add("pageIndex",""+pageIndex);
        mRequestParams.add("pageSize",""+pageSize);
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());
    }
}

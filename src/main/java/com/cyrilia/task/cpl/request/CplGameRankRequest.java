/*
 * Builds a ranking request for one period, sending the period as a string parameter, then logs the
 * full request URL.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/*
获取排行榜
 */
public class CplGameRankRequest extends AnRequestBase {
    public CplGameRankRequest(int period) {
        super(TYPE_NORMAL, 0, "dfw/reward/rankingAndTop3Img","");
        mRequestParams.add("period",""+period);
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());
    }
}

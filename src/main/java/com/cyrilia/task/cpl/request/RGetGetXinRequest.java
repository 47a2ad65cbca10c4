/*
 * Builds a claim request for one chance, passing chanceId as a decimal string, for example 5
 * becomes "5", then logs the URL.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/*
领取活动数量
 */
public class RGetGetXinRequest extends AnRequestBase {
    public RGetGetXinRequest(int chanceId) {
        super(TYPE_NORMAL, 0, "dfw/chance/receive","");
        mRequestParams.add("chanceId",""+chanceId);
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());
    }

}

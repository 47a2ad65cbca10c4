/*
 * Builds a ranking-detail request for one target user in one period; both ids are sent as strings
 * and the assembled URL with parameters is logged.
 */
package com.cyrilia.task.cpl.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

//获取折叠
public class RCplGameZhedieRequest extends AnRequestBase {
    public RCplGameZhedieRequest(int tUserId,int period) {
        super(TYPE_NORMAL, 0, "dfw/reward/ranking/detail","");
        mRequestParams.add("tUserId",""+tUserId);
        mRequestParams.add("period",""+period);
        LogUtils.e("req: " + mAction,mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds the statis/page statistic from pageName, type and version, passing the two strings as
 * given and type as text, then logs the action, URL and parameters.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Page-view statistic.
 */
public class RSetStatisRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RSetStatisRequest(String pageName, int type, String version) {
        super(TYPE_NORMAL, 0, "statis/page", "");
        mRequestParams.add("pageName", pageName);
        mRequestParams.add("type", type + "");
        mRequestParams.add("version", version);
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

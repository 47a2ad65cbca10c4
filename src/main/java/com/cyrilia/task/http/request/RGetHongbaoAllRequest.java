/*
 * Request for hongbao/openAll whose only added parameter is type, sent as a decimal string. It is
 * added before the log line, so the log shows it.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Opens every pending red packet at once.
 */
public class RGetHongbaoAllRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetHongbaoAllRequest(int type) {
        super(TYPE_NORMAL, 0, "hongbao/openAll", "");
        mRequestParams.add("type", type + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

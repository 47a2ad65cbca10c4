/*
 * Builds a request for the taskSign/finish action with no parameters of its own, and logs its
 * action, URL and parameters once built.
 */
package com.belnelin.moudle_sign.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetSignTaskFinishRequest extends AnRequestBase {

    public RGetSignTaskFinishRequest() {
        super(TYPE_NORMAL, 0, "taskSign/finish", "");
        LogUtils.e("req: "+mAction,mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds the third-party wall request, passing 1 as the second constructor argument, and logs its
 * action and full URL.
 */
package com.cyrilia.task.sdkactivity;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetTaskWallRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskWallRequest() {
        super(TYPE_NORMAL, 1, "aid/thirdWall/get", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

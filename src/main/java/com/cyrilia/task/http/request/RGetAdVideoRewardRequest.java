/*
 * Request for adVideo/reward that carries no parameters of its own. The constructor logs the
 * action and the URL with its query.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Claims the reward for a home video the user has just watched.
 */
public class RGetAdVideoRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetAdVideoRewardRequest() {
        super(TYPE_NORMAL, 0, "adVideo/reward", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

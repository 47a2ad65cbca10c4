/*
 * Request for config/list with no added parameters. The constructor logs the action and the URL
 * with its query string.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches the task module's server config (contentKey/contentValue pairs).
 */
public class RGetConfigRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetConfigRequest() {
        super(TYPE_NORMAL, 0, "config/list", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

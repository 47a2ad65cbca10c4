/*
 * Parameterless request for aid/type/list. It passes the normal type, 0 and an empty string to
 * AnRequestBase, then logs the URL.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Lists the task categories shown in the CPL column.
 */
public class RGetAdTypeRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetAdTypeRequest() {
        super(TYPE_NORMAL, 0, "aid/type/list", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

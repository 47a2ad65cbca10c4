/*
 * Builds the aid/tui/list request, adding no parameters here, and logs the action and URL together
 * with the base parameter set.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Lists recommended tasks for the reward dialogs.
 */
public class TaskTuiListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public TaskTuiListRequest() {
        super(TYPE_NORMAL, 0, "aid/tui/list", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds the open-box request for the box with the given sort value, sent as a string parameter,
 * and logs the resulting URL.
 */
package com.cyrilia.task.newtreasurebox.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class NewTreasureBoxReceiveRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewTreasureBoxReceiveRequest(int sort) {
        super(TYPE_NORMAL, 0, "treasureBox/openTreasureBox", "");
        mRequestParams.add("sort",sort + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds the treasure-box list request with no extra parameters, and logs its action and URL with
 * parameters when constructed.
 */
package com.cyrilia.task.newtreasurebox.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class NewTreasureBoxListRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewTreasureBoxListRequest() {
        super(TYPE_NORMAL, 0, "treasureBox/getTreasureBoxList", "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

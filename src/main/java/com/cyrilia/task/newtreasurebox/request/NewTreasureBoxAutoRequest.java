/*
 * Builds the treasure-box user list request with no extra parameters, and logs its action and full
 * URL when constructed.
 */
package com.cyrilia.task.newtreasurebox.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class NewTreasureBoxAutoRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewTreasureBoxAutoRequest() {
        super(TYPE_NORMAL, 0, "treasureBox/getTreasureBoxUserList", "");

        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

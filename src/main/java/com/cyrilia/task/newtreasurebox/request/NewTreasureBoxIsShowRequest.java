/*
 * Builds the treasure-box home buoy request, adding the caller's type as a string parameter before
 * logging the action and full URL.
 */
package com.cyrilia.task.newtreasurebox.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class NewTreasureBoxIsShowRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public NewTreasureBoxIsShowRequest(int type) {
        super(TYPE_NORMAL, 0, "treasureBox/homeBuoy", "");
        mRequestParams.add("type",type + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

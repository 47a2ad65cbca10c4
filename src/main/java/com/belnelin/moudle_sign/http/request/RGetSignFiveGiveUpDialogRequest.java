/*
 * Builds a taskSign/giveupSign request carrying the given item id as the id parameter in decimal
 * text, so 42 is sent as "42", then logs its action, URL and parameters.
 */
package com.belnelin.moudle_sign.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

public class RGetSignFiveGiveUpDialogRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetSignFiveGiveUpDialogRequest(int itemId) {
        super(TYPE_NORMAL, 0, "taskSign/giveupSign", "");
        mRequestParams.add("id", itemId+"");
        LogUtils.e("req: "+mAction,mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Builds the aid/channel/check request on adId in text form and logs it; the nested
 * TaskChannelStallRequest sends the same parameter to aid/channel/stall.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Asks whether the task app on this device came from the task's channel.
 */
public class TaskChannelRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public TaskChannelRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/channel/check", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

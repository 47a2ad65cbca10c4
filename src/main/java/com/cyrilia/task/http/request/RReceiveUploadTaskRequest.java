/*
 * Holds two request builders that take only adId: the outer one targets aid/receive and the nested
 * static one targets aid/channel/stall, and both log the action, URL and parameters after
 * building.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Receives a task: it goes into the user's list of tasks in progress.
 */
public class RReceiveUploadTaskRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RReceiveUploadTaskRequest(int adId) {
        super(TYPE_NORMAL, 0, "aid/receive", "");
        mRequestParams.add("adId", adId + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }

    /**
     * Second channel check, for a task app already installed: asks whether it may be played
     * from the installed copy.
     */
    public static class TaskChannelStallRequest extends AnRequestBase {
        private static final long serialVersionUID = 1L;

        /**
         * Because it is static nested, it can be created without an outer instance; its parameter
         * set matches TaskChannelRequest's but is sent to a different path.
         */
        public TaskChannelStallRequest(int adId) {
            super(TYPE_NORMAL, 0, "aid/channel/stall", "");
            mRequestParams.add("adId", adId + "");
            LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
        }
    }
}

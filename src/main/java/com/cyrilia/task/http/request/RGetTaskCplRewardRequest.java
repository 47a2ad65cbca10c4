/*
 * Builds the aid/cpl/getReward claim from adId and stepId, both converted to text, plus the
 * deviceId and phone strings as given, then logs the action, URL and all four parameters.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Claims the reward of a reached CPL step.
 */
public class RGetTaskCplRewardRequest extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskCplRewardRequest(int adId, int stepId, String deviceId, String phone) {
        super(TYPE_NORMAL, 0, "aid/cpl/getReward", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("deviceId", deviceId);
        mRequestParams.add("phone", phone);
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

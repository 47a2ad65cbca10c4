/*
 * Prepares the aid/answer/step call with two parameters, stepId and then stepAdType, both sent as
 * decimal text, and logs the finished action, URL and parameters.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Fetches the question of one answer step.
 */
public class RGetTaskAnswerStepRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAnswerStepRequset(int stepId, int stepAdType) {
        super(TYPE_NORMAL, 0, "aid/answer/step", "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("stepAdType", stepAdType + "");
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Request for aid/answer/submit. It sends four int values as decimal strings plus the answer text,
 * all added before the log line so the logged URL shows them.
 */
package com.cyrilia.task.http.request;

import com.cyrilia.task.http.AnRequestBase;
import com.landario.common_dealer.utils.LogUtils;

/**
 * Submits the answer of an answer step.
 */
public class RGetTaskAnswerContentRequset extends AnRequestBase {
    private static final long serialVersionUID = 1L;

    public RGetTaskAnswerContentRequset(int adId, int stepId, int isRight, int imeiPass, String answer) {
        super(TYPE_NORMAL, 0, "aid/answer/submit", "");
        mRequestParams.add("adId", adId + "");
        mRequestParams.add("stepId", stepId + "");
        mRequestParams.add("isRight", isRight + "");
        mRequestParams.add("imeiPass", imeiPass + "");
        // The answer text is added unconverted, unlike the four int parameters above, which are
        // turned into strings by concatenation.
        mRequestParams.add("answer", answer);
        LogUtils.e("req: " + mAction, mUrl + "?" + mRequestParams.toString());
    }
}

/*
 * Holds static helpers only. The one method shows a short toast through the application context,
 * so it works without an activity.
 */
package com.cyrilia.task.ui.coral;

import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * Coral (ShanHu) task helpers for the upload list.
 */
public class CoralTaskHelper {

    /** The Coral SDK has no reward task for the ad: tell the user. */
    public static void onTaskNotAvailable() {
        ToastUtil.shortShow(BaseApplication.getContext(), "任务暂不可用");
    }
}

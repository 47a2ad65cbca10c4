/*
 * Handles the outcome of a new-person box ad load started by AdManager.loadNewTreasureAd. On
 * success it stores the ad in the manager's newPersonBoxAd field and attaches an
 * ActivityRewardListener, which reaches the same manager and activity through this listener. On
 * failure it toasts the message, notifies newBoxCallback and reports the error.
 */
package com.cyrilia.task.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.ToastUtil;

class ActivityLoadListener implements TTAdNative.RewardVideoAdListener {
    final AdManager manager;
    final Activity activity;

    ActivityLoadListener(AdManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtil.shortShow(activity, message);
        if (manager.newBoxCallback != null) manager.newBoxCallback.onFailed();
        AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), ("YOUR_BOX_CODE_ID==" + code + "==" + message));
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        // Once this is set, showNewTreasureAd plays this ad instead of the fallback provider.
        manager.newPersonBoxAd = ad;
        manager.newPersonBoxAd.setShowDownLoadBar(true);
        manager.newPersonBoxAd.setRewardAdInteractionListener(new ActivityRewardListener(this));
    }
}

/*
 * Handles the 15-day sign-in ad load started by AdManager.loadSignInDetailAd. A loaded ad goes
 * into the manager's signInAd field with a SignInRewardListener attached; a failed load goes to
 * signInCallback and the error report. The listener keeps position so that the reload after a
 * close can repeat it.
 */
package com.cyrilia.task.ad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.cyrilia.task.manager.AnalyticsHelper;
import com.landario.common_dealer.base.BaseApplication;

class SignInLoadListener implements TTAdNative.RewardVideoAdListener {
    final AdManager manager;
    final int position;

    SignInLoadListener(AdManager manager, int position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void onError(int code, String message) {
        if (manager.signInCallback != null) manager.signInCallback.onError(code, message, "签到详情签到");
        AnalyticsHelper.reportVideoLoadError(BaseApplication.getInstance().getApplicationContext(), (code + "==" + message));
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        manager.signInAd = ad;
        manager.signInAd.setShowDownLoadBar(true);
        manager.signInAd.setRewardAdInteractionListener(new SignInRewardListener(this));
    }
}

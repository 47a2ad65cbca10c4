/*
 * Handles playback events of the 15-day sign-in ad, reaching the manager and the original position
 * through its SignInLoadListener. onRewardVerify records the verdict in the manager's
 * signInRewarded flag. onAdClose reports a recorded reward once to signInCallback, resets the
 * flag, clears signInAd and reloads.
 */
package com.cyrilia.task.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.ToastUtil;

class SignInRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final SignInLoadListener loadListener;

    SignInRewardListener(SignInLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        // A video closed before a true verify reports nothing here, because the flag is still
        // false from the last reset.
        if (loadListener.manager.signInRewarded) {
            loadListener.manager.signInRewarded = false;
            if (loadListener.manager.signInCallback != null)
                loadListener.manager.signInCallback.onReward("15天签到任务完成看视频回调", false, null);
        }
        // Reloads after every close, rewarded or not. Until the load returns, signInAd is null,
        // so a show uses the fallback provider.
        loadListener.manager.signInAd = null;
        loadListener.manager.loadSignInDetailAd(loadListener.position);
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Each verify overwrites the flag, so a false result clears an earlier true one.
        loadListener.manager.signInRewarded = rewardVerify;
        if (loadListener.manager.signInRewarded)
            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
    }

    @Override
    public void onSkippedVideo() {
    }
}

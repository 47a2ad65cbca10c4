package com.cyrilia.task.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.utils.ToastUtil;

/**
 * Interaction listener for the box ad. It reaches the manager and the activity through its load
 * listener.
 */
class ActivityRewardListener implements TTRewardVideoAd.RewardAdInteractionListener {
    final ActivityLoadListener loadListener;

    ActivityRewardListener(ActivityLoadListener loadListener) {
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
        // Reloads with the same activity after every close, so the next box show has a fresh ad.
        // Until the load returns, newPersonBoxAd is null, so a show uses the fallback provider.
        loadListener.manager.newPersonBoxAd = null;
        loadListener.manager.loadNewTreasureAd(loadListener.activity);
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // The reward goes out at verification, while the video is still open. There is no flag,
        // unlike the home flow.
        if (rewardVerify) {
            ToastUtil.showCenterToastLong(BaseApplication.getInstance().getApplicationContext(), "若感兴趣，可下载试玩哦～");
            if (loadListener.manager.newBoxCallback != null)
                loadListener.manager.newBoxCallback.onReward("新人宝箱看视频签到回调", false, null);
        }
    }

    @Override
    public void onSkippedVideo() {
    }
}

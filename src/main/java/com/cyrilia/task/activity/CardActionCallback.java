package com.cyrilia.task.activity;

import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.manager.TaskHelper;

/**
 * Sets flagP (other channel) from the check and cancels it on dismiss. Cards are fetched only on onShow.
 */
class CardActionCallback implements LoadingStateListener {
    final PickTaskCallback pickTaskCallback;

    CardActionCallback(PickTaskCallback pickTaskCallback) {
        this.pickTaskCallback = pickTaskCallback;
    }

    @Override
    public void onStateChanged(boolean isOtherChannel) {
        pickTaskCallback.rewardCallback.activity.flagP = isOtherChannel;
    }

    @Override
    public void onDismiss() {
        pickTaskCallback.rewardCallback.activity.flagP = false;
    }

    @Override
    public void onShow() {
        TaskHelper.getInstance().onCardResult(pickTaskCallback.rewardCallback.activity.activity, pickTaskCallback.rewardCallback.activity.stepId, new CardResultCallback(this));
    }
}

/*
 * Third link of the reward chain: PickTaskCallback passes it to TaskHelper.notifyNoData. It reads
 * and writes the DetailAnswerUrlActivity only through pickTaskCallback.rewardCallback.activity.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.manager.TaskHelper;

/**
 * Sets otherUser from the user-state check and cancels it on dismiss. Cards are fetched only on onShow.
 */
class CardActionCallback implements LoadingStateListener {
    final PickTaskCallback pickTaskCallback;

    CardActionCallback(PickTaskCallback pickTaskCallback) {
        this.pickTaskCallback = pickTaskCallback;
    }

    @Override
    public void onStateChanged(boolean isOtherUser) {
        pickTaskCallback.rewardCallback.activity.otherUser = isOtherUser;
    }

    @Override
    public void onDismiss() {
        pickTaskCallback.rewardCallback.activity.otherUser = false;
    }

    @Override
    public void onShow() {
        // The card request uses the activity's current stepId. Its result goes to a
        // CardResultCallback, which holds this object to reach the same activity, answer and
        // resultType.
        TaskHelper.getInstance().onCardResult(pickTaskCallback.rewardCallback.activity.activity, pickTaskCallback.rewardCallback.activity.stepId, new CardResultCallback(this));
    }
}

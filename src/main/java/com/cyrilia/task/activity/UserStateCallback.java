/*
 * Middle step of the answer reward chain. It stores the otherUser flag on the detail activity and
 * resets it on dismiss, and on show it requests card info for the current step with a
 * TicketCallback.
 */
package com.cyrilia.task.activity;

import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.manager.TaskHelper;

class UserStateCallback implements LoadingStateListener {

    final TaskListCallback listCallback;

    UserStateCallback(TaskListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onStateChanged(boolean isOtherUser) {
        listCallback.callback.activity.otherUser = isOtherUser;
    }

    @Override
    public void onShow() {
        // Reads adSteps[stepIndex].stepId, so the activity's steps must already be bound when this
        // runs.
        TaskHelper.getInstance().onCardResult(listCallback.callback.activity.activity, listCallback.callback.activity.adSteps.get(listCallback.callback.activity.stepIndex).stepId, new TicketCallback(this));
    }

    @Override
    public void onDismiss() {
        listCallback.callback.activity.otherUser = false;
    }
}

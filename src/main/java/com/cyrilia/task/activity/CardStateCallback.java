package com.cyrilia.task.activity;

import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.manager.TaskHelper;

class CardStateCallback implements LoadingStateListener {
    final TaskPickCallback taskPickCallback;

    CardStateCallback(TaskPickCallback taskPickCallback) {
        this.taskPickCallback = taskPickCallback;
    }

    @Override
    public void onStateChanged(boolean isOtherUser) {
        // The other-user flag is kept on the activity for the reward dialog and is reset to false on
        // dismiss.
        taskPickCallback.cpaCallback.activity.otherUser = isOtherUser;
    }

    @Override
    public void onShow() {
        TaskHelper.getInstance().onCardResult(
                taskPickCallback.cpaCallback.activity.activity,
                taskPickCallback.cpaCallback.activity.stepId,
                new TicketResultCallback(this)
        );
    }

    @Override
    public void onDismiss() {
        taskPickCallback.cpaCallback.activity.otherUser = false;
    }
}

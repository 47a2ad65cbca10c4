package com.cyrilia.task.activity;

import com.cyrilia.task.callback.LoadingStateListener;
import com.cyrilia.task.manager.TaskHelper;

class CardStateCallback implements LoadingStateListener {
    final TaskPickCallback taskPickCallback;

    CardStateCallback(TaskPickCallback taskPickCallback) {
        this.taskPickCallback = taskPickCallback;
    }

    @Override
    public void onStateChanged(boolean isLastDay) {
        // The last-day flag is kept on the activity for the reward dialog and is reset to false on
        // dismiss.
        taskPickCallback.cpaCallback.activity.flagP = isLastDay;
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
        taskPickCallback.cpaCallback.activity.flagP = false;
    }
}

/*
 * Loading changes arrive as one flag, plus separate show and dismiss events.
 */
package com.cyrilia.task.callback;

public interface LoadingStateListener {

    void onStateChanged(boolean isLoading);

    void onShow();
    void onDismiss();
}

/*
 * Callbacks for a task run: start, error text, success with tag and display text, end.
 */
package com.cyrilia.task.listener;

public interface TaskStatusListener {
    void onStart();
    void onError(String errorMsg);
    void onSuccess(String tag,String show);
    void onEnd();
}

/*
 * The error callback carries a message string; the cancel callback carries nothing.
 */
package com.cyrilia.task.callback;

public interface StringResultListener {
    void onError(String error);

    void onCancel();
}

/*
 * Two-choice listener, with one method for cancel and one for confirm.
 */
package com.cyrilia.task.callback;

public interface SimpleActionListener {
    void onCancel();

    void onConfirm();
}

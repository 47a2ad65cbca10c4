/*
 * Two callbacks, onShow and onClick, for a dialog's display and click.
 */
package com.cyrilia.task.callback;

public interface DialogActionListener {
    void onShow();

    void onClick();
}

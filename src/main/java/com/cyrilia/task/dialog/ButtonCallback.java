/*
 * Single-method callback run when a MessageDialog button built from a DialogButton is tapped.
 */
package com.cyrilia.task.dialog;

public interface ButtonCallback {
    void onClick();
}

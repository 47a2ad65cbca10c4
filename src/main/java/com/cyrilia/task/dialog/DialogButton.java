/*
 * Holds the label, optional click callback and text color that MessageDialog.addButtons turns into
 * one button. A textColor of 0, as set by the two-argument constructor, makes the button use the
 * dialog's default gray.
 */
package com.cyrilia.task.dialog;

public class DialogButton {
    public String text;
    public ButtonCallback callback;
    public int textColor;

    public DialogButton(String text, ButtonCallback callback) {
        this(text, 0, callback);
    }

    public DialogButton(String text, int textColor, ButtonCallback callback) {
        this.text = text;
        this.callback = callback;
        this.textColor = textColor;
    }
}

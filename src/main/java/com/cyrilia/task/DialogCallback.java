package com.cyrilia.task;

/**
 * Marker for the task module's dialogs, requests and helpers that may show a dialog; nothing is
 * called through it.
 */
public interface DialogCallback {
}

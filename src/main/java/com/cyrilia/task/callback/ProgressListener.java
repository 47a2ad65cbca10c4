/*
 * Single callback that passes a show flag and a float progress value together.
 */
package com.cyrilia.task.callback;

public interface ProgressListener {

    void onProgressUpdate(boolean isShowProgress, float progress);
}

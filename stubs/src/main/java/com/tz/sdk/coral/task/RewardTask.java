// Stand-in for the TZ Coral SDK: a reward task bound to an ad. submit() reports success
// through the listener later, on the main thread; a task is submitted once.
package com.tz.sdk.coral.task;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;
import com.tz.sdk.core.ad.ADError;

import java.util.Collections;

public class RewardTask {
    private final int taskType;
    private boolean submitted;

    public RewardTask(int taskType) {
        this.taskType = taskType;
    }

    public void submit(Context context, CoralAD ad, final CoralADListener listener) {
        final boolean again = submitted;
        submitted = true;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                listener.onTaskSubmitFailed(this, new ADError(2, "task already submitted"));
            } else {
                listener.onTaskSubmitSuccess(Collections.singletonList(new TaskResult(0, taskType)));
            }
        });
    }
}

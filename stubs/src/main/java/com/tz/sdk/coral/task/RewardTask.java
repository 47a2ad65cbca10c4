// Stand-in for the Tencent ShanHu / TZ "Coral" task SDK (not served here): only the members the
// app calls; it loads no ads of its own.
// Submitting a task records it in the log; there is no task server behind the stand-in.
package com.tz.sdk.coral.task;

import android.content.Context;
import android.util.Log;

import com.tz.sdk.coral.ad.CoralAD;
import com.tz.sdk.coral.callback.CoralADListener;

public class RewardTask {
    public void submit(Context context, CoralAD ad, CoralADListener listener) {
        Log.i("RewardTask", "submit " + ad);
    }
}

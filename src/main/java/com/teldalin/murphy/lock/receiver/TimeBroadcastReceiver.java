/*
 * register builds a receiver, registers it on the activity for tick, time-set and zone changes,
 * and returns it. The caller then attaches a listener with setTimeChangeListener, and each
 * broadcast leads to one onTimeChanged call.
 */
package com.teldalin.murphy.lock.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when the clock shown should change (each minute, time or zone set). The
 * caller unregisters it from the activity.
 */
public class TimeBroadcastReceiver extends BroadcastReceiver {

    private TimeChangeListener listener;

    /**
     * ACTION_TIME_TICK reaches only receivers registered at run time, which is why the receiver is
     * registered here in code rather than declared in the manifest.
     */
    public static TimeBroadcastReceiver register(Activity activity) {
        TimeBroadcastReceiver receiver = new TimeBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        activity.registerReceiver(receiver, filter);
        return receiver;
    }

    public void setTimeChangeListener(TimeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast that arrives before the listener is set is dropped.
        if (listener != null) {
            listener.onTimeChanged();
        }
    }

    public interface TimeChangeListener {
        void onTimeChanged();
    }
}

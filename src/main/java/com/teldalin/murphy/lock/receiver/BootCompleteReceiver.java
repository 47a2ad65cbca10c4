/*
 * Starts LockScreenService for any broadcast it receives, without checking the intent's action.
 */
package com.teldalin.murphy.lock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teldalin.murphy.lock.service.LockScreenService;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LockScreenService.start(context);
    }
}

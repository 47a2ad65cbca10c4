/*
 * A started, unbound service whose whole job is to hold a LockScreenReceiver while it runs.
 * onCreate registers the receiver and onDestroy unregisters it. start may be called many times,
 * but onCreate runs once per service instance, so the receiver is not registered twice.
 */
package com.teldalin.murphy.lock.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.teldalin.murphy.device.Logger;
import com.teldalin.murphy.lock.receiver.LockScreenReceiver;

/**
 * Keeps a LockScreenReceiver registered for screen on/off and power connected, which only reach
 * receivers registered at run time.
 */
public class LockScreenService extends Service {

    private LockScreenReceiver receiver;

    public static void start(Context context) {
        try {
            context.startService(new Intent(context, LockScreenService.class));
        } catch (Exception e) {
            // Starting a service from the background is refused on newer platforms.
            Logger.error("LockScreenService: start failed " + e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new LockScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, and onCreate
        // then registers the receiver again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // unregisterReceiver throws for a receiver that is not registered, so the field is cleared
        // after its one unregister.
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

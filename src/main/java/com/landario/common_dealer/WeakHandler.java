/*
 * Delivers Android Handler messages to an IHandler held only through a weak reference, so queued
 * messages do not keep its owner alive; once the owner is collected, handleMessage drops messages
 * silently.
 */
package com.landario.common_dealer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    private final WeakReference<IHandler> mRef;

    /**
     * Binds to the Looper of the thread that creates it.
     */
    public WeakHandler(IHandler handler) {
        this.mRef = new WeakReference<>(handler);
    }

    public WeakHandler(Looper looper, IHandler handler) {
        super(looper);
        this.mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = this.mRef.get();
        if (handler != null && msg != null) {
            handler.handleMsg(msg);
        }

    }

    public interface IHandler {
        void handleMsg(Message msg);
    }
}

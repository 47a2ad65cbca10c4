// Stand-in for Recovery (com.zxy.recovery, not served here): the builder the app calls. init()
// installs a crash handler that reports the crash to the callback and then hands it on to the
// previous handler; it does not restart activities.
package com.zxy.recovery.core;

import android.content.Context;
import android.util.Log;

import com.zxy.recovery.callback.RecoveryCallback;

public final class Recovery {
    private static final Recovery INSTANCE = new Recovery();
    private RecoveryCallback callback;
    private boolean enabled;

    public enum SilentMode {
        RESTART, RECOVER_ACTIVITY_STACK, RECOVER_TOP_ACTIVITY, RESTART_AND_CLEAR
    }

    public static Recovery getInstance() {
        return INSTANCE;
    }

    public Recovery debug(boolean debug) {
        return this;
    }

    public Recovery recoverInBackground(boolean recoverInBackground) {
        return this;
    }

    public Recovery recoverStack(boolean recoverStack) {
        return this;
    }

    public Recovery mainPage(Class<?> mainPage) {
        return this;
    }

    public Recovery recoverEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Recovery callback(RecoveryCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Ignored here; the library uses silent mode to restart or recover without showing its crash
     * page.
     */
    public Recovery silent(boolean silent, SilentMode mode) {
        return this;
    }

    public void init(Context context) {
        if (!enabled) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            report(e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }

    private void report(Throwable e) {
        if (callback == null) {
            return;
        }
        try {
            Throwable cause = e;
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            callback.stackTrace(Log.getStackTraceString(e));
            callback.cause(Log.getStackTraceString(cause));
            StackTraceElement top = cause.getStackTrace().length > 0 ? cause.getStackTrace()[0] : null;
            callback.exception(cause.getClass().getName(), top != null ? top.getClassName() : "",
                    top != null ? top.getMethodName() : "", top != null ? top.getLineNumber() : -1);
            callback.throwable(e);
        } catch (Throwable ignored) {
        }
    }
}

package com.example.freephone.contacts;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);

    /** Runs the task on a background thread. */
    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}

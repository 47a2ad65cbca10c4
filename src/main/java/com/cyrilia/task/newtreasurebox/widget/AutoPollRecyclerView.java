/*
 * RecyclerView that scrolls itself. start() posts a PollRunnable, and while the view is running
 * that runnable scrolls the list by 2 px on both axes and reposts itself every 16 ms. A finger
 * down pauses the loop through stop(). Lifting or cancelling the touch resumes it once start() has
 * been called at least once, because isAutoScrolling is only set there. isRunning gates each tick,
 * so stop() both clears it and removes the queued callback. The runnable holds the view only
 * through a weak reference.
 */
package com.cyrilia.task.newtreasurebox.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    PollRunnable pollTask = new PollRunnable(this);
    private boolean isAutoScrolling;
    private boolean isRunning;
    /**
     * At 2 px per tick, a 16 ms delay gives at most about 125 px per second on each axis.
     */
    private static final long pollDelay = 16;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (isRunning) {
                    stop();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (isAutoScrolling) {
                    start();
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    public void start() {
        if (isRunning)
            stop();
        isAutoScrolling = true;
        isRunning = true;
        postDelayed(pollTask, pollDelay);
    }

    public void stop() {
        isRunning = false;
        removeCallbacks(pollTask);
    }


    static class PollRunnable implements Runnable {

        private final WeakReference<AutoPollRecyclerView> viewRef;

        PollRunnable(AutoPollRecyclerView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            if (view != null && view.isRunning && view.isAutoScrolling) {
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, pollDelay);
            }
        }
    }
}

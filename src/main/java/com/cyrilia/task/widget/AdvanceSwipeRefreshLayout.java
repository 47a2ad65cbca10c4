/*
 * A SwipeRefreshLayout that asks a caller-supplied delegate, on every event, whether to skip its
 * own interception. When the delegate returns true, the event goes on to the child and the layout
 * does not take it for a refresh gesture. Otherwise the standard SwipeRefreshLayout handling runs.
 */
package com.cyrilia.task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AdvanceSwipeRefreshLayout extends SwipeRefreshLayout {
    private ViewConfiguration viewConfiguration;
    private PreInterceptTouchEventDelegate delegate;

    public AdvanceSwipeRefreshLayout(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        /**
         * ignore the event when the delegate return true
         */
        if (delegate != null && delegate.onPreInterceptTouchEvent(ev)) {
            // Returning false without calling super lets this event continue to the child. With no
            // delegate set, the layout behaves like a plain SwipeRefreshLayout.
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnPreInterceptTouchEventDelegate(PreInterceptTouchEventDelegate delegate) {
        this.delegate = delegate;
    }

    public interface PreInterceptTouchEventDelegate {
        /**
         * @return true to keep this layout from intercepting the touch event.
         */
        boolean onPreInterceptTouchEvent(MotionEvent ev);
    }

    public AdvanceSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        viewConfiguration = ViewConfiguration.get(context);
    }
}

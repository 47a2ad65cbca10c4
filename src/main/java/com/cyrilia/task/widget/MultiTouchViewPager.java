/*
 * A ViewPager that remembers whether interception was disallowed. For events with more than one
 * pointer, it lifts that block for the duration of the dispatch so its own interception can run.
 */
package com.cyrilia.task.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import androidx.viewpager.widget.ViewPager;

/**
 * 可兼容多指触控的ViewPager
 */
public class MultiTouchViewPager extends ViewPager {

    private boolean disallowIntercept = false;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        boolean result;
        // When the block is set and two or more fingers are down, it is cleared for this dispatch
        // and set again afterward, so the flag ends as it was.
        if (event.getPointerCount() > 1 && disallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            result = super.dispatchTouchEvent(event);
            requestDisallowInterceptTouchEvent(true);
        } else {
            result = super.dispatchTouchEvent(event);
        }
        return result;
    }

    // 记录是否禁止拦截，多指触控时暂时恢复拦截
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The value is stored before it is passed up, because dispatchTouchEvent needs the last
        // requested value.
        this.disallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }
}

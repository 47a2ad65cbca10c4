/*
 * A ConstraintLayout that throttles clicks. An ACTION_UP reaches ConstraintLayout's own handling,
 * and so can perform a click, only when clickInterval milliseconds (1000, or the click_time
 * attribute) have passed since the last accepted click.
 */
package com.cyrilia.task.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrilia.task.R;

/**
 *防止按钮被频繁点击
 */
public class NoDoubleClickConstrainLayout extends ConstraintLayout {

    //last click time
    private long lastClickTime;

    //click time interval
    private int clickInterval = 1000;

    public NoDoubleClickConstrainLayout(Context context) {
        super(context);
    }

    public NoDoubleClickConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ViewClickTime);
        clickInterval = typedArray.getInt(R.styleable.ViewClickTime_click_time, 1000);
    }

    /**
     * No attributes are read here, so clickInterval stays 1000.
     */
    public NoDoubleClickConstrainLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:

                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime >= clickInterval) {
                    lastClickTime = currentTime;
                    return super.onTouchEvent(event);
                } else {
                    // A rejected UP is consumed here without reaching super, so no click runs and
                    // lastClickTime still marks the last accepted click.
                    return true;
                }
            default:
                break;

        }
        return super.onTouchEvent(event);
    }
}

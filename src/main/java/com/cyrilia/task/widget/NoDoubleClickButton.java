/*
 * A button that lets an ACTION_UP produce a click only when at least clickInterval milliseconds
 * have passed since the last accepted click. The interval is 1000 unless the click_time attribute
 * sets it. All other touch events go to AppCompatButton unchanged.
 */
package com.cyrilia.task.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.cyrilia.task.R;

/**
 * 防止按钮被频繁点击
 *
 */
public class NoDoubleClickButton extends AppCompatButton {

    // last click time
    private long lastClickTime;

    // click time interval
    private int clickInterval = 1000;

    public NoDoubleClickButton(Context context) {
        super(context);
    }

    public NoDoubleClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.ViewClickTime);
        clickInterval = typedArray.getInt(R.styleable.ViewClickTime_click_time, 1000);
    }

    /**
     * No attributes are read here, so clickInterval stays 1000.
     */
    public NoDoubleClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:

            // Example: an accepted click at 5000 ms and an UP at 5600 with interval 1000 give 600
            // < 1000, so the UP is rejected and lastClickTime stays 5000.
            long currentTime = System.currentTimeMillis();
            // 当时间间隔不小于点击间隔时，执行 super 方法的 onTouchEvent
            if (currentTime - lastClickTime >= clickInterval) {
                lastClickTime = currentTime;
                return super.onTouchEvent(event);
            } else {
                // The UP is passed to super as ACTION_CANCEL so the pressed state from ACTION_DOWN
                // is cleared without a click. The action is then set back to UP, so the caller's
                // event is left as it arrived.
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(event);
                event.setAction(MotionEvent.ACTION_UP);
                return true;
            }
        default:
            break;

        }
        return super.onTouchEvent(event);
    }
}

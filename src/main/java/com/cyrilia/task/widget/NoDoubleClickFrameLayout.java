/*
 * A FrameLayout that ignores a finger lift arriving less than clickInterval milliseconds after the
 * last accepted one, so fast repeated taps yield one click per interval. Only the two-argument
 * constructor reads the interval from the click_time attribute, falling back to 1000. onTouchEvent
 * checks the wall-clock time on each ACTION_UP.
 */
package com.cyrilia.task.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.cyrilia.task.R;

/**
 * 不能快速双击/多次点击的 FrameLayout.
 */

public class NoDoubleClickFrameLayout extends FrameLayout {
    private long lastClickTime;//上次点击时间
    private int clickInterval = 1000;//默认规定的两次点击之间的有效间隔时间

    public NoDoubleClickFrameLayout(Context context) {
        super(context);
    }

    public NoDoubleClickFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        clickInterval = typedArray.getInt(R.styleable.ViewClickTime_click_time, 1000);
    }

    public NoDoubleClickFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        /**
         * 通过对motionEvent事件的判断，此处只拦截了点击事件，
         * 然后取出当前时间，与上一次记录的时间比较，如果小于阈值时间，
         * 就直接否决掉本次事件，也就是直接return true，事件不让继续执行。
         * 否则就将当前事件赋值给上一次点击时间。然后执行正常逻辑
         */
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long current = System.currentTimeMillis();
            // Rejected lifts do not move lastClickTime, so the window counts from the last tap
            // that went through. Example: a lift 500 ms after an accepted one gives 500 < 1000 and
            // is consumed without reaching super, so no click fires.
            if (current - lastClickTime < clickInterval) {
                return true;
            }

            lastClickTime = current;
        }
        return super.onTouchEvent(event);
    }

}

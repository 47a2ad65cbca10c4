/*
 * LinearLayout that drops a release arriving within times ms of the last accepted release, so
 * repeat taps in quick succession count once. Only the two-argument constructor reads click_time;
 * the other constructors keep the 1000 ms default.
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.landario.common_dealer.R;

public class NoDoubleClickLinearLayout extends LinearLayout {
    public NoDoubleClickLinearLayout(Context context) {
        super(context);
    }

    public NoDoubleClickLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ViewClickTime);
        // Field initializers have already run, so the value read here is not overwritten.
        times = array.getInt(R.styleable.ViewClickTime_click_time,1000);
    }

    public NoDoubleClickLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 0 at first, so the very first release is always accepted.
     */
    private long previousTime;
    private int times =1000;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent( MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - previousTime < times) {
                // Returns before super, so the click logic never sees this release, and
                // previousTime is not moved by a blocked tap.
                return true;
            }
            previousTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * RelativeLayout that swallows an ACTION_UP coming less than times ms after the last accepted one,
 * so double taps click once. The gap is 1000 ms unless a click_time attribute is read by the
 * two-argument constructor.
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.landario.common_dealer.R;

public class NoDoubleClickRelativeLayout extends RelativeLayout {
    public NoDoubleClickRelativeLayout(Context context) {
        super(context);
    }

    public NoDoubleClickRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ViewClickTime);
        // Field initializers run after super returns and before this line, so the XML value
        // replaces the default.
        times = array.getInt(R.styleable.ViewClickTime_click_time,1000);
    }

    public NoDoubleClickRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Time of the last accepted release; 0 initially, so the first release always passes.
     */
    private long previousTime;
    private int times =1000;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent( MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - previousTime < times) {
                // super is not called, so no click happens, and a blocked release leaves
                // previousTime as it was: accepted at t, blocked at t+600, accepted at t+1100 with
                // the default gap.
                return true;
            }
            previousTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}

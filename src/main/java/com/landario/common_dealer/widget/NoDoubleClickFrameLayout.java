/*
 * FrameLayout that ignores a release coming within times ms of the previous accepted release,
 * turning rapid taps into one click. The limit is 1000 ms unless the two-argument constructor
 * finds a click_time attribute.
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.landario.common_dealer.R;

public class NoDoubleClickFrameLayout extends FrameLayout {
    public NoDoubleClickFrameLayout(Context context) {
        super(context);
    }

    public NoDoubleClickFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ViewClickTime);
        // Field initializers have already run at this point, so the attribute value is not
        // overwritten.
        times = array.getInt(R.styleable.ViewClickTime_click_time,1000);
    }

    public NoDoubleClickFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Time of the last accepted ACTION_UP; 0 at first, so the first release always passes.
     */
    private long previousTime;
    private int times =1000;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent( MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - previousTime < times) {
                // super is skipped, so no click fires, and blocked releases leave previousTime
                // unchanged, so the gap is measured from the last accepted one.
                return true;
            }
            previousTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}

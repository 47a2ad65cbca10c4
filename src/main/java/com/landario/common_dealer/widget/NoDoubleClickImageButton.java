/*
 * Image button that rejects a release arriving less than times ms after the last accepted release,
 * so a burst of taps yields one click. previousTime records each accepted ACTION_UP, and times
 * defaults to 1000 ms unless the two-argument constructor reads click_time.
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageButton;

import com.landario.common_dealer.R;

public class NoDoubleClickImageButton extends AppCompatImageButton {
    public NoDoubleClickImageButton(Context context) {
        super(context);
    }

    public NoDoubleClickImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ViewClickTime);
        // Runs after the field initializer, so a click_time set in XML replaces the 1000 default.
        times = array.getInt(R.styleable.ViewClickTime_click_time,1000);
    }

    public NoDoubleClickImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 0 at the start, so the first release is always accepted.
     */
    private long previousTime;
    private int times =1000;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent( MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            // Rejected releases do not update previousTime: at 1000 ms, accepted at t, rejected at
            // t+600, accepted at t+1100.
            if (currentTime - previousTime < times) {
                // Sending CANCEL through super lets the button drop its pressed state without
                // clicking; restoring UP leaves the event object as it was received.
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(event);
                event.setAction(MotionEvent.ACTION_UP);
                return true;
            }
            previousTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}

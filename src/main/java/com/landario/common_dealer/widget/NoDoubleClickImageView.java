/*
 * Image view that discards an ACTION_UP arriving within times ms of the last accepted one, so fast
 * repeated taps give one click. The gap is 1000 ms unless the two-argument constructor reads a
 * click_time attribute from XML.
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.landario.common_dealer.R;

public class NoDoubleClickImageView extends AppCompatImageView {
    public NoDoubleClickImageView(Context context) {
        super(context);
    }

    public NoDoubleClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ViewClickTime);
        // Field initializers run before this body, so the attribute value is the one that stays.
        times = array.getInt(R.styleable.ViewClickTime_click_time,1000);
    }

    public NoDoubleClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts at 0, so the first release always passes the check.
     */
    private long previousTime;
    private int times =1000;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent( MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - previousTime < times) {
                // Consumed without calling super, so no click is performed, and previousTime keeps
                // the last accepted release.
                return true;
            }
            previousTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}

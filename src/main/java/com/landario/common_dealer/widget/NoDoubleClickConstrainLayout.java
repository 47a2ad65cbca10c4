/*
 * ConstraintLayout that swallows an ACTION_UP arriving within times ms of the last accepted one,
 * so quick repeat taps do not click twice. Only the two-argument constructor reads the click_time
 * attribute; the other constructors keep the 1000 ms default.
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.landario.common_dealer.R;

public class NoDoubleClickConstrainLayout extends ConstraintLayout {
    public NoDoubleClickConstrainLayout(Context context) {
        super(context);
    }

    public NoDoubleClickConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ViewClickTime);
        // Runs after the field initializer, so this attribute value is the one kept.
        times = array.getInt(R.styleable.ViewClickTime_click_time,1000);
    }

    public NoDoubleClickConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 0 at the start, so the first release always passes.
     */
    private long previousTime;
    private int times =1000;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent( MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - previousTime < times) {
                // Returns without calling super, so the blocked release never reaches the click
                // logic, and previousTime stays at the last accepted release.
                return true;
            }
            previousTime = currentTime;
        }
        return super.onTouchEvent(event);
    }
}

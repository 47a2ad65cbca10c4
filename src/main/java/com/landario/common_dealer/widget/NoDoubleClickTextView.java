/*
 * Text view that ignores a release coming too soon after the last accepted one. Such an ACTION_UP
 * is passed on as ACTION_CANCEL, so the press state clears but no click fires. The window is 1000
 * ms unless the two-argument constructor reads click_time.
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.landario.common_dealer.R;

public class NoDoubleClickTextView extends AppCompatTextView {

    public NoDoubleClickTextView(Context context) {
        super(context);
    }


    private long previousTime;

    private int times = 1000;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            // With times 1000 and an accepted release at 5000 ms, a release at 5600 is blocked.
            // previousTime stays 5000, so a release at 6100 passes. The first release always
            // passes because previousTime starts at 0.
            if (currentTime - previousTime < times) {
                event.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(event);
                event.setAction(MotionEvent.ACTION_UP);
                return true;
            } else {
                previousTime = currentTime;
            }
        }
        return super.onTouchEvent(event);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewClickTime);
        times = typedArray.getInt(R.styleable.ViewClickTime_click_time, 1000);
    }

    public NoDoubleClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Button that drops a release coming too soon after the last accepted one, so quick repeat taps
 * produce a single click. previousTime holds the time of the last accepted ACTION_UP, and times
 * holds the minimum gap in ms.
 */
package com.landario.common_dealer.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.landario.common_dealer.R;

public class NoDoubleClickButton extends AppCompatButton {

    public NoDoubleClickButton(Context context) {
        super(context);
    }

    public NoDoubleClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,R.styleable.ViewClickTime);
        // Field initializers run after super returns and before this line, so the click_time value
        // replaces the 1000 default; the other constructors keep 1000.
        times = array.getInt(R.styleable.ViewClickTime_click_time,1000);
    }

    public NoDoubleClickButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts at 0, so the first release is always accepted.
     */
    private long previousTime;
    private int times =1000;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent( MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            long currentTime = System.currentTimeMillis();
            // A blocked release does not move previousTime: with 1000 ms, a release accepted at t
            // is followed by one blocked at t+600 and one accepted at t+1100.
            if (currentTime - previousTime < times) {
                // Sending CANCEL through super clears the pressed state without a click; the
                // action is then set back to UP so the event object leaves as it arrived.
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

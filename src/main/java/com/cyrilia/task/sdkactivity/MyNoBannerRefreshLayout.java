/*
 * SwipeRefreshLayout that stops intercepting a gesture once it turns sideways, so horizontally
 * scrolling children keep receiving it instead of a pull-to-refresh starting. On a down it records
 * the start point. On each move it compares horizontal and vertical travel against the touch slop.
 * Once a drag is judged horizontal, every later move of that gesture returns false until the next
 * down resets the flag.
 */
package com.cyrilia.task.sdkactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MyNoBannerRefreshLayout extends SwipeRefreshLayout {

    private int touchSlop;
    private float downX = 0;
    private float downY = 0;
    private boolean isHorizontalDrag = false;

    public MyNoBannerRefreshLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag) return false;
                float moveX = event.getX();
                float moveY = event.getY();
                // With a slop of 8 px, a move of 20 px across and 5 px down counts as horizontal,
                // while 20 across and 30 down falls through to normal interception.
                float deltaX = Math.abs(moveX - downX);
                float deltaY = Math.abs(moveY - downY);
                // 水平距离大于垂直距离，且超过 touchSlop，判定为横向滑动
                if (deltaX > touchSlop && deltaX > deltaY) {
                    isHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isHorizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    public MyNoBannerRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }
}

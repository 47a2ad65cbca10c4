/*
 * A NestedScrollView that stops intercepting for the rest of a gesture once a move runs more
 * sideways than vertical, and reports scroll start and end to an optional listener.
 * onInterceptTouchEvent sets isIntercepting on a sideways move, and dispatchTouchEvent clears it
 * on ACTION_UP. onScrollChanged reports the start on the first change and re-arms a 200 ms message
 * whose handler reports the end.
 */
package com.cyrilia.task.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * 横向滑动时不拦截事件，并回调滚动开始/结束状态
 */
public class ScrollNestScrollView extends NestedScrollView {
    private float lastY;
    private float lastX;

    public ScrollNestScrollView(@NonNull Context context) {
        super(context);
    }

    public ScrollNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollNestScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollStatusListener {
        void onScrollStart();
        void onScrollEnd();
    }

    public boolean isScrolling;//是否正在滚动
    private boolean isIntercepting;
    private OnScrollStatusListener scrollStatusListener;
    @SuppressLint("HandlerLeak")
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // isScrolling is cleared only when a listener is set, matching onScrollChanged, which
            // sets it only with a listener.
            if (msg.what == 1) {
                if (scrollStatusListener != null) {
                    scrollStatusListener.onScrollEnd();
                    isScrolling = false;
                }
            }
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // After a sideways move, the later events of the gesture go to the children without any
        // comparison until ACTION_UP.
        if (isIntercepting) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                float deltaX = Math.abs(x - lastX);
                float deltaY = Math.abs(y - lastY);
                // Deltas are measured per event, because the last point is updated on every move.
                // Example: a move from (100,100) to (130,110) gives 30 > 10 and hands the gesture
                // to the children. Equal deltas count as vertical.
                if (deltaX > deltaY) {//水平滚动
                    lastX = x;
                    lastY = y;
                    isIntercepting = true;
                    return false;
                } else {
                    lastX = x;
                    lastY = y;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing every pending message stops a queued end callback from running after the view
        // leaves the window.
        scrollHandler.removeCallbacksAndMessages(null);
    }

    public void setOnScrollStatusListener(OnScrollStatusListener listener) {
        this.scrollStatusListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            isIntercepting = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollStatusListener != null) {
            if (!isScrolling) {
                isScrolling = true;
                scrollStatusListener.onScrollStart();
            }
            // Removing the pending message before re-sending it delays onScrollEnd until 200 ms
            // pass with no further scroll change.
            scrollHandler.removeMessages(1);
            scrollHandler.sendEmptyMessageDelayed(1, 200);
        }
    }
}

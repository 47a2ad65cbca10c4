/*
 * A RelativeLayout that follows the finger while dragged, kept on screen below the status bar, and
 * pins its new position as layout margins on release. Screen bounds are re-read from ScreenUtil on
 * every measure. A release more than dragThreshold pixels from the down point counts as a drag:
 * the event is consumed and the listener receives the final left and top. Shorter touches fall
 * through to normal click handling.
 */
package com.cyrilia.task.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cyrilia.task.util.ScreenUtil;

/***
 * 可以拖动的控件,调用setDragListener(OnDragListener listener, int dragThreshold)
 *
 */
public class MyDragView extends RelativeLayout {

    private float touchStartX;

    private float touchStartY;
    private Context context;

    private int width;
    private int height;
    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;

    /**
     * The finger's offset into the view, captured on down and subtracted on each move so the view
     * does not jump under the finger.
     */
    int[] touchOffset = {0, 0};
    int downRawX;
    int downRawY;
    int left;
    int top;

    private int dragThreshold = 5;

    private OnDragListener dragListener;

    public interface OnDragListener {
        void onDragStart(int left, int top);
    }

    public MyDragView(Context context) {
        super(context, null);
        this.context = context;
    }

    public MyDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setDragListener(OnDragListener listener, int dragThreshold) {
        this.dragListener = listener;
        this.dragThreshold = dragThreshold;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        height = getMeasuredHeight();

        // These casts throw ClassCastException unless the view was created with an Activity
        // context.
        screenWidth = ScreenUtil.getScreenWidth((Activity) context);
        statusBarHeight = ScreenUtil.getStatusBarHeight((Activity) context);
        // This height excludes the status bar. Moves use statusBarHeight as the top limit and this
        // value minus the view height as the bottom limit.
        screenHeight = ScreenUtil.getScreenHeight((Activity) context) - statusBarHeight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        boolean isDraging = false;

        switch (event.getAction()) {

            // super.onTouchEvent must return true here, which for a RelativeLayout means the view
            // is clickable; otherwise the later MOVE and UP events never reach this method.
            case MotionEvent.ACTION_DOWN:
                downRawX = x;
                downRawY = y;

                touchOffset[0] = (int) event.getX();
                touchOffset[1] = y - getTop();
                break;

            case MotionEvent.ACTION_MOVE:
                // 跟随手指移动，并限制在屏幕内
                left = x - touchOffset[0];
                top = y - touchOffset[1];

                if (left < 0) {
                    left = 0;
                }

                if (left > screenWidth - getWidth()) {
                    left = screenWidth - getWidth();
                }

                if (top < statusBarHeight) {
                    top = statusBarHeight;
                }

                if (top > screenHeight - getHeight()) {
                    top = screenHeight - getHeight();
                }

                // layout() moves the view only until the next layout pass; the margins set on
                // release are what make the position stick.
                layout(left, top, left + getWidth(), top + getHeight());
                break;

            case MotionEvent.ACTION_UP:

                if (Math.abs(x - downRawX) > dragThreshold ||
                        Math.abs(y - downRawY) > dragThreshold) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);

                    // The new WRAP_CONTENT params replace any params the view had, keeping only
                    // the left and top margins.
                    lp.setMargins(this.getLeft(), this.getTop(), 0, 0);

                    setLayoutParams(lp);

                    // Consuming the release stops super from turning a drag into a click.
                    isDraging = true;

                    if (dragListener != null) {
                        dragListener.onDragStart(getLeft(), getTop());
                    }
                }

                break;
            default:
                break;
        }

        return (isDraging) ? true : super.onTouchEvent(event);
    }

    /**
     * This replaces only the listener; dragThreshold keeps its current value.
     */
    public void setScreen(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }

}

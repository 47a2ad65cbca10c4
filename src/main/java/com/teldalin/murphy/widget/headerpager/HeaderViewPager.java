/*
 * Scrolls the whole layout by its own scrollY, from 0 up to the first child's height. That first
 * child acts as the header. onMeasure makes the children tall enough that the content fills the
 * view once the header is gone. scrollTo clamps every scroll and reports it to the listener. Touch
 * handling takes over a drag in two cases. Upward, it does so while the header is not fully
 * hidden. Downward, it does so while the header is partly hidden and the current page's scrollable
 * view is at its top. Past those limits, the gesture stays with the children.
 */
package com.teldalin.murphy.widget.headerpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child is a header that scrolls away before the content (the
 * scrollable view of the current page) scrolls, and comes back once the content is at its top.
 */
public class HeaderViewPager extends LinearLayout {

    /**
     * The system's drag threshold in pixels. Smaller moves are left to the children as taps.
     */
    private final int touchSlop;
    private HeaderScrollerListener listener;
    private ScrollableContainer scrollableContainer;
    private boolean forbidHeaderScroll;
    private float lastY;
    private float downY;
    private boolean dragging;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderScrollerListener(HeaderScrollerListener listener) {
        this.listener = listener;
    }

    public void setForbidHeaderScroll(boolean forbid) {
        forbidHeaderScroll = forbid;
    }

    public void setScrollableView(ScrollableContainer container) {
        scrollableContainer = container;
    }

    /**
     * True while the header is fully shown.
     */
    public boolean isHeaderTop() {
        return getScrollY() <= 0;
    }

    private int getMaxScroll() {
        // With no children the range is 0, so nothing scrolls.
        return getChildCount() > 0 ? getChildAt(0).getMeasuredHeight() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The height is stretched only when the parent gives a bound; with UNSPECIFIED the first
        // measurement stands.
        if (getChildCount() > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // Room for the header plus a full screen of content, so the content fills the view
            // once the header has scrolled away.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + getMaxScroll(), MeasureSpec.EXACTLY));
            // The children are laid out taller, but the view itself still reports the height it
            // was given.
            setMeasuredDimension(getMeasuredWidth(), height);
        }
    }

    private boolean contentAtTop() {
        View view = scrollableContainer == null ? null : scrollableContainer.getScrollableView();
        // Without a container or view, the content counts as at its top, so the header can always
        // be pulled back.
        return view == null || !view.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts undecided, so a drag from a previous gesture does not carry
                // over.
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The distance is measured from the down point, so the slop applies to the total
                // travel rather than to each move.
                float dy = ev.getY() - downY;
                if (!forbidHeaderScroll && Math.abs(dy) > touchSlop) {
                    if ((dy < 0 && getScrollY() < getMaxScroll()) || (dy > 0 && getScrollY() > 0 && contentAtTop())) {
                        dragging = true;
                        // Restarting lastY here makes the first scroll step begin where the drag
                        // was taken over, not at the down point.
                        lastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture away from the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                // Claiming the down event makes the following moves arrive here when no child took
                // the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves that reach here without a prior interception re-run the same test to
                // decide whether to scroll.
                if (dragging || onInterceptTouchEvent(ev)) {
                    // A finger moving up gives a positive step, so the header scrolls away.
                    scrollBy(0, (int) (lastY - ev.getY()));
                    lastY = ev.getY();
                }
                return true;
            default:
                // Up, cancel and every other action end the drag.
                dragging = false;
                return true;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // For example, with a 300-px header, y = 350 becomes 300 and -20 becomes 0. The listener
        // receives the clamped value.
        int target = Math.max(0, Math.min(y, getMaxScroll()));
        super.scrollTo(x, target);
        if (listener != null) {
            listener.onHeaderScrolled(target, getMaxScroll());
        }
    }

    public interface HeaderScrollerListener {
        void onHeaderScrolled(int scrollY, int scrollHeight);
    }

    /**
     * A page whose list takes over scrolling once the header is gone.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}

/*
 * A RecyclerView set up from XML attributes. layout_style picks a linear or grid layout manager,
 * divide_line_style may add a divider decoration, and spanCount sizes the grids. During touch
 * dispatch it compares the drag direction with the down point and tells its parent whether it may
 * intercept. It keeps a gesture in a direction flagged by isVerticalParent or isHorizontalParent,
 * and gives vertical drags back to the parent at the list's scroll limits.
 */
package com.cyrilia.task.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;

/**
 * ScrollView中不能包含listView,如果需要设置多种布局类型的RecyclerView <br />
 * app:layout_style <br />
 * app:divide_line_style <br />
 * app:spanCount = "2"
 */
public class CustomRecyclerView extends RecyclerView {

    /**
     * Raw screen coordinates of the last ACTION_DOWN; every later move's direction is measured
     * from this point.
     */
    private float downX;
    private float downY;
    private int layoutStyle;
    private int divideLineStyle;
    private int spanCount;
    /**
     * When true, mostly-horizontal drags forbid the parent from intercepting; when false, the
     * parent is always allowed.
     */
    private boolean isHorizontalParent;
    /**
     * When true, mostly-vertical drags forbid the parent from intercepting, but only while the
     * list can still scroll in the drag direction.
     */
    private boolean isVerticalParent;
    /**
     * Set only by setLayoutStyle, and returned by getLayoutManager.
     */
    private LayoutManager layoutManager;

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRecyclerView);
        layoutStyle = typedArray.getInt(R.styleable.CustomRecyclerView_layout_style, 0);
        divideLineStyle = typedArray.getInt(R.styleable.CustomRecyclerView_divide_line_style, 0);
        // Defaults to 2. It must be read before setLayoutStyle runs, because the grid styles pass
        // it to GridLayoutManager.
        spanCount = typedArray.getInteger(R.styleable.CustomRecyclerView_spanCount, 2);
        isHorizontalParent = typedArray.getBoolean(R.styleable.CustomRecyclerView_isHorizontalParent,false);
        isVerticalParent = typedArray.getBoolean(R.styleable.CustomRecyclerView_isVerticalParent, false);
        typedArray.recycle();

        setLayoutStyle(layoutStyle);
        setDivideLineStyle(divideLineStyle);
    }

    /**
     * This constructor reads no attributes and sets no layout manager, so getLayoutManager returns
     * null until setLayoutStyle is called.
     */
    public CustomRecyclerView(Context context) {
        super(context);
    }

    /**
     * 0 adds nothing, 1 adds a vertical-orientation divider, and any other value adds a horizontal
     * one. Each call appends another decoration to any already present.
     */
    private void setDivideLineStyle(int divideLineStyle) {
        if (divideLineStyle == 0) {

        } else if (divideLineStyle == 1) {
            DividerItemDecoration decoration = new DividerItemDecoration(this.getContext(),
                    DividerItemDecoration.VERTICAL);
            addItemDecoration(decoration);
        } else {
            DividerItemDecoration decoration = new DividerItemDecoration(this.getContext(),
                    DividerItemDecoration.HORIZONTAL);
            addItemDecoration(decoration);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                float moveY = ev.getRawY();
                float moveX = ev.getRawX();
                float distanceX = moveX - downX;
                float distanceY = moveY - downY;
                // Example: a down at (100, 500) and a move to (110, 560) give distanceY 60 against
                // distanceX 10, so the drag counts as vertical; a positive distanceY means the
                // finger is moving down.
                if (Math.abs(distanceY) > Math.abs(distanceX)) {
                    // The finger is moving down while the list is already at its top, so the
                    // parent may take the gesture.
                    if (distanceY > 0 && !canScrollVertically(-1)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else if (distanceY < 0 && !canScrollVertically(1)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        // The list can still scroll this way, so it keeps the gesture only when it
                        // is flagged as sitting inside a vertically scrolling parent.
                        if (isVerticalParent) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                } else {
                    // Mostly-horizontal drags land here, and so do ties where both distances are
                    // equal; this axis has no scroll-limit check.
                    if (isHorizontalParent) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            }
        }
        // The event always continues to super; only the parent's permission to intercept changes.
        return super.dispatchTouchEvent(ev);
    }

    @Nullable
    @Override
    public LayoutManager getLayoutManager() {
        // This returns the cached field rather than RecyclerView's own reference, so a manager
        // passed straight to setLayoutManager is not reported here.
        return layoutManager;
    }

    /**
     * Codes: 0 is a horizontal list, 1 a vertical list, 2 a vertical grid and 3 a horizontal grid.
     * 4 is a vertical list that cannot scroll in either direction, and 5 a horizontal list that
     * scrolls only horizontally. Any other value falls back to a vertical list. The grid styles
     * use spanCount as it stands at the time of the call.
     */
    public void setLayoutStyle(int layoutStyle) {
        if (layoutStyle == 0) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        } else if (layoutStyle == 1) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        } else if (layoutStyle == 2) {
            layoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.VERTICAL, false);
        } else if (layoutStyle == 3) {
            layoutManager = new GridLayoutManager(getContext(), spanCount, GridLayoutManager.HORIZONTAL, false);
        } else if (layoutStyle == 4) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
        } else if (layoutStyle == 5) {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return true;
                }
            };
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        }
        // The field is set first, so getLayoutManager and RecyclerView hold the same instance.
        this.setLayoutManager(layoutManager);
    }
}

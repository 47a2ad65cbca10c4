/*
 * Watches a RecyclerView's vertical scroll offset and moves views from it. When the offset grows,
 * the show view and the hide pair are slid out; when it shrinks, both are slid back in. The show
 * view goes through a Handler with a 100 ms delay, while the hide pair moves at once through
 * TaskHelper. Each scroll event also calls the overridable hooks for bottom, far from top and top.
 * When a SwipeRefreshLayout is given, it is enabled only at offset 0.
 */
package com.cyrilia.task.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrilia.task.manager.TaskHelper;

public class ScrollVisibilityListener extends RecyclerView.OnScrollListener {

    private View showView;
    private View hideView, hideSecondaryView;
    private Interpolator showInterpolator, hideInterpolator;
    /**
     * Offset seen at the end of the previous onScrolled call. It starts at 0 and is compared with
     * the new offset to tell the scroll direction.
     */
    private int lastScrollOffset;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Created lazily by the first scroll that needs it, with the no-argument constructor. It
     * therefore binds to the looper of the thread that calls onScrolled.
     */
    private Handler handler;

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 slides showView in and any other value slides it out; both cases use
                // showInterpolator.
                if (msg.what == 1)
                    TaskHelper.getInstance().slideInView(showView, showInterpolator);
                else
                    TaskHelper.getInstance().slideOutView(showView, showInterpolator);
            }
        };
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // This check runs on every scroll event while the list is at the bottom, so onReachBottom
        // can be called many times in a row.
        if (isAtBottom(recyclerView)) {
            onReachBottom();
        }

        onFarFromTopChanged(isFarFromTop(recyclerView));
        // These hooks get the current value on every event, even when it has not changed since the
        // last one.
        onTopChanged(recyclerView.computeVerticalScrollOffset() == 0);
        if (refreshLayout != null)
            refreshLayout.setEnabled(recyclerView.computeVerticalScrollOffset() == 0);

        if (recyclerView.computeVerticalScrollOffset() > lastScrollOffset) {
            if (showView != null) {
                if (handler == null)
                    initHandler();
                // Dropping the pending message of the same kind and posting it again debounces the
                // slide. During a continuous scroll it runs only 100 ms after the last event. A
                // queued message of the other kind stays in place.
                handler.removeMessages(0);
                handler.sendEmptyMessageDelayed(0, 100);
            }
            if (hideView != null)
                TaskHelper.getInstance().slideOutViewPair(hideView, hideSecondaryView, hideInterpolator);
        } else if (recyclerView.computeVerticalScrollOffset() < lastScrollOffset) {
            if (showView != null) {
                if (handler == null)
                    initHandler();
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 100);
            }
            if (hideView != null)
                TaskHelper.getInstance().slideInViewPair(hideView, hideSecondaryView, hideInterpolator);
        }

        // Saved last so the next event compares against this one. An unchanged offset moves no
        // view.
        lastScrollOffset = recyclerView.computeVerticalScrollOffset();
    }

    public void onReachBottom() {
    }

    public ScrollVisibilityListener() {
    }

    public ScrollVisibilityListener(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    private boolean isFarFromTop(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        // The threshold is 1200 in the RecyclerView's scroll offset units. A null view counts as
        // near the top.
        return recyclerView.computeVerticalScrollOffset() > 1200;
    }

    public void onFarFromTopChanged(boolean top) {

    }

    private boolean isAtBottom(RecyclerView recyclerView) {
        if (recyclerView == null)
            return false;
        // Example: extent 800 plus offset 1200 against range 2000 gives 2000 >= 2000, so the list
        // is at the bottom.
        return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
    }

    public void onTopChanged(boolean newTop) {

    }

    /**
     * Sets the view moved through the delayed Handler path. Leaving it null turns that path off.
     */
    public void setShowView(View showView, Interpolator interpolator) {
        this.showView = showView;
        this.showInterpolator = interpolator;
    }

    /**
     * Sets the pair that moves at once whenever the scroll direction is seen. The pair is skipped
     * while hideView is null.
     */
    public void setHideViews(View hideView, View hideSecondaryView, Interpolator interpolator) {
        this.hideView = hideView;
        this.hideSecondaryView = hideSecondaryView;
        this.hideInterpolator = interpolator;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }
}

// Stand-in for the VerticalBannerView library (com.taobao.library): shows the adapter's items one
// at a time and, once started, moves to the next every few seconds while attached.
package com.taobao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VerticalBannerView extends FrameLayout {
    private static final int GAP = 4000;
    private BaseBannerAdapter adapter;
    private View itemView;
    private int position;
    private boolean started;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (started && adapter != null && adapter.getCount() > 1) {
                position = (position + 1) % adapter.getCount();
                // Swaps the item in place with no animation, unlike the VerticalBannerView
                // library, which slides the next item in vertically.
                show();
                postDelayed(this, GAP);
            }
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        itemView = adapter.getView(this);
        addView(itemView);
        position = 0;
        show();
    }

    @SuppressWarnings("unchecked")
    private void show() {
        if (adapter != null && adapter.getCount() > 0) {
            adapter.setItem(itemView, adapter.getItem(position));
        }
    }

    public void start() {
        if (!started) {
            started = true;
            postDelayed(next, GAP);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        started = false;
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}

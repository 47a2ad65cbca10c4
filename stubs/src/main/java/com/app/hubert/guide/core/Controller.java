// Stand-in for huburt NewbieGuide: shows the pages one after another as a full-screen layer over
// the activity's content (posted to the main thread); a label is shown once unless alwaysShow.
// A tap on a highlighted view runs its option's click handler, a tap elsewhere (when the page
// allows it) goes to the next page; remove() ends the guide.
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

/**
 * Draws no mask and no highlight. The layer is a FrameLayout with no background, holding only the
 * page's own layout, whereas the library dims the screen and cuts out the highlighted views.
 */
public class Controller {
    private final Builder builder;
    private FrameLayout layer;
    private int index = -1;
    private boolean removed;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        SharedPreferences prefs = builder.activity.getSharedPreferences("NewbieGuide", 0);
        if (!builder.alwaysShow && prefs.getBoolean(builder.label, false)) {
            return;
        }
        prefs.edit().putBoolean(builder.label, true).apply();
        final ViewGroup content = builder.activity.findViewById(android.R.id.content);
        if (content == null || builder.pages.isEmpty()) {
            return;
        }
        content.post(() -> {
            if (removed || builder.activity.isFinishing()) {
                return;
            }
            layer = new FrameLayout(builder.activity);
            layer.setClickable(true);
            content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onShowed(this);
            }
            showPage(0);
        });
    }

    private void showPage(int page) {
        index = page;
        layer.removeAllViews();
        final GuidePage guidePage = builder.pages.get(page);
        if (guidePage.layoutRes != 0) {
            View view = LayoutInflater.from(builder.activity).inflate(guidePage.layoutRes, layer, false);
            layer.addView(view);
            for (int id : guidePage.clickToDismissIds) {
                View dismiss = view.findViewById(id);
                if (dismiss != null) {
                    dismiss.setOnClickListener(v -> next());
                }
            }
            if (guidePage.onLayoutInflatedListener != null) {
                guidePage.onLayoutInflatedListener.onLayoutInflated(view, this);
            }
        }
        layer.setOnTouchListener((v, event) -> {
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return true;
            }
            for (int i = 0; i < guidePage.highlights.size(); i++) {
                View target = guidePage.highlights.get(i);
                View.OnClickListener click = guidePage.clickOf(i);
                if (target != null && click != null && contains(target, event.getRawX(), event.getRawY())) {
                    click.onClick(target);
                    return true;
                }
            }
            if (guidePage.everywhereCancelable) {
                next();
            }
            return true;
        });
        if (builder.onPageChangedListener != null) {
            builder.onPageChangedListener.onPageChanged(page);
        }
    }

    private static boolean contains(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight();
    }

    private void next() {
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        } else {
            remove();
        }
    }

    public void remove() {
        if (removed) {
            return;
        }
        removed = true;
        if (layer != null && layer.getParent() instanceof ViewGroup) {
            ((ViewGroup) layer.getParent()).removeView(layer);
            if (builder.onGuideChangedListener != null) {
                builder.onGuideChangedListener.onRemoved(this);
            }
        }
    }
}

/*
 * Same popup pattern as ActionPopupFull, but built from answer_popupwindow1, and only the gonglue
 * row can be hidden. The kefu and fangqi rows keep the visibility the layout gives them. The
 * constructor stores the listener and flag before bindViews, which reads both. setupPopup then
 * sets the content view, makes the popup focusable and dismissible by outside touch, and dims the
 * activity window at once.
 */
package com.cyrilia.task.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrilia.task.R;

public class ActionPopupSimple extends PopupWindow {

    private Activity activity;
    private LinearLayout strategyLayout;
    private View contentView;
    private View.OnClickListener listener;
    private boolean hideStrategy;

    public ActionPopupSimple(final Activity ctx, View.OnClickListener listener, boolean hideStrategy) {
        super(ctx);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.answer_popupwindow1, null);
        this.listener = listener;
        this.activity = ctx;
        this.hideStrategy = hideStrategy;
        bindViews();
        setupPopup();
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // 透明背景
        setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        dimBackground(activity, 0.5f);
    }

    /**
     * The text views are locals here; only strategyLayout is looked up for visibility, and it is
     * set once from hideStrategy with no public setter to change it later.
     */
    private void bindViews() {
        strategyLayout = contentView.findViewById(R.id.ll_gonglue);
        if (hideStrategy) {
            strategyLayout.setVisibility(View.GONE);
        } else {
            strategyLayout.setVisibility(View.VISIBLE);
        }
        TextView kefuText = contentView.findViewById(R.id.tv_kefu);
        TextView strategyText = contentView.findViewById(R.id.tv_gonglue);
        TextView giveUpText = contentView.findViewById(R.id.tv_fangqi);
        // One listener serves all three rows; callers distinguish them by view id.
        kefuText.setOnClickListener(listener);
        strategyText.setOnClickListener(listener);
        giveUpText.setOnClickListener(listener);
    }

    /**
     * Lowers the activity window's alpha to ratio (0.5 here) and adds FLAG_DIM_BEHIND; it runs
     * from the constructor, so the activity dims when the popup is created, not when it is shown.
     */
    public void dimBackground(Activity activity, float ratio) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = ratio;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

}

/*
 * Builds a focusable, wrap-content popup with three tappable text rows (tv_kefu, tv_gonglue,
 * tv_fangqi) that all report to one caller-supplied click listener, and lets the kefu, gonglue and
 * task rows be shown or hidden one by one. The constructor inflates the layout and stores the
 * listener, activity and hide flags. Then bindViews looks up the views and applies the flags, and
 * setupPopup configures the window. That order matters because bindViews reads every stored value.
 * Building the popup dims the owning activity's window right away, before any show call.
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

public class ActionPopupFull extends PopupWindow {

    private static final String TAG = "CustomPopWindow";
    private Activity activity;
    private LinearLayout strategyLayout;
    private LinearLayout kefuLayout;
    private LinearLayout taskLayout;
    private final View contentView;
    private TextView kefuText;
    private TextView strategyText;
    private TextView giveUpText;
    private View.OnClickListener listener;
    private boolean hideKefu;
    private boolean hideTask;
    private boolean hideStrategy;

    public ActionPopupFull(final Activity ctx, View.OnClickListener listener, boolean hideKefu, boolean hideStrategy, boolean hideTask) {
        super(ctx);
        LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout width and height attributes are
        // ignored and the size comes from the WRAP_CONTENT values set in setupPopup.
        contentView = inflater.inflate(R.layout.answer_popupwindow, null);
        this.listener = listener;
        this.activity = ctx;
        this.hideKefu = hideKefu;
        this.hideTask = hideTask;
        this.hideStrategy = hideStrategy;
        bindViews();
        setupPopup();
    }

    private void setupPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, with a background drawable set, lets a tap outside the
        // popup or the back key dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        // 透明背景
        setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        dimBackground(activity, 0.5f);
    }

    private void bindViews() {
        kefuText = contentView.findViewById(R.id.tv_kefu);
        strategyText = contentView.findViewById(R.id.tv_gonglue);
        giveUpText = contentView.findViewById(R.id.tv_fangqi);

        kefuLayout = contentView.findViewById(R.id.ll_kefu);
        strategyLayout = contentView.findViewById(R.id.ll_gonglue);
        taskLayout = contentView.findViewById(R.id.ll_task);

        // One listener serves all three rows, so the caller must tell them apart by view id.
        kefuText.setOnClickListener(listener);
        strategyText.setOnClickListener(listener);
        giveUpText.setOnClickListener(listener);

        // Each argument means hide: true gives GONE and false gives VISIBLE, whatever the setter
        // names suggest.
        setKefuVisible(hideKefu);
        setStrategyVisible(hideStrategy);
        setTaskVisible(hideTask);
    }

    public void dimBackground(Activity activity, float ratio) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Sets the whole activity window's alpha to ratio, so with 0.5 from setupPopup the
        // activity is drawn half transparent, and FLAG_DIM_BEHIND is added on top.
        lp.alpha = ratio;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void setTaskVisible(boolean hideTask) {
        if (hideTask) {
            // GONE rather than INVISIBLE takes the row out of layout, so the wrap-content popup
            // shrinks to the rows that remain.
            taskLayout.setVisibility(View.GONE);
        } else {
            taskLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setStrategyVisible(boolean hideStrategy) {
        if (hideStrategy) {
            strategyLayout.setVisibility(View.GONE);
        } else {
            strategyLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setKefuVisible(boolean hideKefu) {
        if (hideKefu) {
            kefuLayout.setVisibility(View.GONE);
        } else {
            kefuLayout.setVisibility(View.VISIBLE);
        }
    }

}

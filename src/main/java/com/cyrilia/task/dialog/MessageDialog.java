/*
 * Builds a centered message dialog inside FrameDialog's container. Callers chain setters for an
 * optional title, a body text or custom view, and a row of buttons. Nothing is added until show,
 * which adds the title, then the body, then the buttons, so every setter must be called before
 * show. A missing title falls back to the tips string. Buttons with no callback dismiss the
 * dialog, and a dialog with exactly one button cannot be cancelled by back press or outside touch.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.util.ScreenUtil;

public class MessageDialog extends FrameDialog {
    private LinearLayout buttonRow;
    private TextView titleView;
    private View bodyView;

    public MessageDialog (Activity activity) {
        super(activity, Gravity.CENTER);
        // The cast assumes container's parent in dialog_base is a FrameLayout. The code adds 20 dp
        // margins on each side and 15 dp padding all round.
        FrameLayout.LayoutParams ll = (FrameLayout.LayoutParams)container.getLayoutParams();
        ll.leftMargin = ScreenUtil.dip2px(ownerActivity, 20);
        ll.rightMargin = ScreenUtil.dip2px(ownerActivity, 20);
        container.setLayoutParams(ll);
        container.setPadding(ScreenUtil.dip2px(ownerActivity, 15), ScreenUtil.dip2px(ownerActivity, 15), ScreenUtil.dip2px(ownerActivity, 15), ScreenUtil.dip2px(ownerActivity, 15));
        getWindow().setWindowAnimations(R.style.FadeInOut);
    }

    /**
     * Each call builds a new row and replaces any earlier one. With zero buttons an empty row is
     * still added and the dialog stays cancelable.
     */
    public MessageDialog addButtons (final DialogButton... buttons) {
        buttonRow = new LinearLayout(getContext());
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        buttonRow.setGravity(Gravity.RIGHT);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.topMargin = ScreenUtil.dip2px(ownerActivity, 20);
        buttonRow.setLayoutParams(ll);
        for (DialogButton button : buttons) {
            TextView t = new TextView(getContext());
            int color = button.textColor;
            // 0 means no color was chosen, so the gray resource id is resolved to an actual color
            // value.
            if (color == 0) {
                color = getContext().getResources().getColor(defaultColor);
            }
            t.setTextColor(color);
            t.setText(button.text);
            t.setTextSize(14);
            t.setPadding(ScreenUtil.dip2px(ownerActivity, 15), ScreenUtil.dip2px(ownerActivity, 5), ScreenUtil.dip2px(ownerActivity, 15), ScreenUtil.dip2px(ownerActivity, 5));
            t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick (View v) {
                    // When a callback is set, the dialog stays open unless that callback dismisses
                    // it.
                    if (button.callback == null) {
                        dismiss();
                    } else {
                        button.callback.onClick();
                    }
                }
            });
            buttonRow.addView(t);
        }
        // With a single button as the only way out, back presses and outside taps are disabled.
        if (buttons.length == 1) {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
        }
        return this;
    }

    /**
     * Replaces any body set earlier, whether text or a custom view; the last call wins.
     */
    public MessageDialog setCustomView (View view) {
        bodyView = view;
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.topMargin = ScreenUtil.dip2px(ownerActivity, 20);
        bodyView.setLayoutParams(ll);
        return this;
    }

    /**
     * Body text is black at 16 sp and centered, with the same 20 dp gap above it as a custom view.
     */
    public MessageDialog setBodyText (String text) {
        bodyView = new TextView(getContext());
        ((TextView)bodyView).setTextColor(getContext().getResources().getColor(blackColor));
        ((TextView)bodyView).setText(text);
        ((TextView)bodyView).setTextSize(16);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ll.topMargin = ScreenUtil.dip2px(ownerActivity, 20);
        ll.gravity = Gravity.CENTER;
        bodyView.setLayoutParams(ll);
        return this;
    }

    public MessageDialog setTitleText (String text) {
        titleView = new TextView(getContext());
        titleView.setTextColor(getContext().getResources().getColor(grayColor));
        titleView.setText(text);
        titleView.setTextSize(16);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(ll);
        return this;
    }

    @Override
    public void show () {
        // Without an explicit title, the tips string is used, so a title row is always shown.
        if (titleView == null) {
            setTitleText(ownerActivity.getString(R.string.tips));
        }
        container.addView(titleView);
        if (bodyView != null) {
            container.addView(bodyView);
        }
        if (buttonRow != null) {
            container.addView(buttonRow);
        }
        super.show();
    }
}

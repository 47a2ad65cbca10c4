/*
 * Base for dialogs built around a shared frame. It inflates the dialog_base layout, stretches the
 * window to full width with a content-wrapping height at the given gravity, and exposes the inner
 * LinearLayout as container for subclasses to fill. The color fields hold resource ids, not color
 * values, so users resolve them through getResources.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrilia.task.R;

public class FrameDialog extends Dialog {
    protected final int grayColor = R.color.gray;
    protected final int blackColor = R.color.black;
    protected final int defaultColor = grayColor;
    protected LinearLayout container;
    protected Activity ownerActivity;

    public FrameDialog(Activity activity, int gravity) {
        super(activity, R.style.Theme_TransparentDialog);
        ownerActivity = activity;
        setupLayout(gravity);
    }

    protected void setupLayout(int gravity) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_base, null);
        setContentView(view);
        getWindow().setGravity(gravity);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Looked up after setContentView, inside the constructor, so subclass constructors can use
        // container right away.
        container = (LinearLayout) view.findViewById(R.id.ll_dialog);
    }
}

/*
 * Base for dialogs that take their content from a view binding. Constructors fix the gravity and
 * store the two cancel flags and an optional DialogCallBack. onCreate builds the window, asking
 * the subclass for its view, window adjustments and setup through three abstract hooks.
 */
package com.landario.common_dealer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.landario.common_dealer.callback.DialogCallBack;

/**
 * Dialog over a view binding with a transparent window. The int that callers pass (17) is the
 * window gravity. onCreate shows getLayout(), lets the subclass adjust the window through
 * initLayout(lp), runs init(), and only then applies backCancel (back key) and cancel (touch
 * outside), so init() may still change them.
 */
public abstract class BaseDialog<VB extends ViewBinding> extends Dialog {
    protected VB mBinding;
    protected Context context;
    protected DialogCallBack callBack;
    protected boolean backCancel = true;
    protected boolean cancel = true;
    private final int gravity;

    public BaseDialog(Context context) {
        // Defaults to centered gravity, no callback, and cancellable by both the back key and an
        // outside touch.
        this(context, Gravity.CENTER, null);
    }

    public BaseDialog(Context context, int gravity, DialogCallBack callBack) {
        this(context, gravity, true, true, callBack);
    }

    public BaseDialog(Context context, int gravity, boolean backCancel, boolean cancelable, DialogCallBack callBack) {
        super(context);
        this.context = context;
        this.gravity = gravity;
        this.backCancel = backCancel;
        this.cancel = cancelable;
        this.callBack = callBack;
    }

    public abstract View getLayout();

    public abstract void init();

    public abstract void initLayout(WindowManager.LayoutParams lp);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView. Requesting a window feature after content is set throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayout());
        Window window = getWindow();
        if (window != null) {
            // Transparent so only the layout's own background shows, not the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = gravity;
            // Wrap-content defaults; initLayout may replace them, for example with MATCH_PARENT
            // for a full-width dialog.
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            initLayout(lp);
            // Applied after initLayout, so the subclass's changes to lp take effect.
            window.setAttributes(lp);
        }
        init();
        setCancelable(backCancel);
        setCanceledOnTouchOutside(cancel);
    }
}

/*
 * Base for dialogs whose window is configured in onCreate from constructor options: each overload
 * picks a theme style, a gravity and the two cancel flags. onCreate calls the subclass hooks in a
 * fixed order. First initView sets the content. Then the window is set up, with applyLayoutParams
 * as the last change before setAttributes. Then the cancel flags are applied, and finally initData
 * and bindListeners run. Subclasses keep their view binding in binding and report user actions
 * through listener.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyrilia.task.DialogCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.util.ScreenUtil;

public abstract class BaseDialog2<T> extends Dialog implements View.OnClickListener, DialogCallback {
    /**
     * onCreate casts this to Activity, so every instance, including those built with the Context
     * overloads, must be given an Activity or onCreate throws ClassCastException.
     */
    public Context context;
    //宽度
    public int screenWidth;
    //是否可以点击空白取消 默认true
    private boolean canceledOnTouchOutside = true;
    //手机的返回键
    private boolean cancelable = true;
    //位置 默认居中
    public int gravity = Gravity.CENTER;
    public SimpleActionListener listener;
    /**
     * Null until a subclass sets it in initView, which runs before initData and bindListeners read
     * it.
     */
    public T binding;

    public BaseDialog2(Activity context, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
    }

    public BaseDialog2(Activity context, int gravity, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.gravity = gravity;
        this.listener = listener;
    }

    /**
     * The String overloads pick the bottom theme and force Gravity.BOTTOM, keeping both cancel
     * flags at their defaults unless passed.
     */
    public BaseDialog2(Activity context, String buttom, SimpleActionListener listener) {
        super(context, R.style.dialog_style_bottom);
        this.context = context;
        this.gravity = Gravity.BOTTOM;
        this.listener = listener;
    }

    public BaseDialog2(Activity context, String buttom, boolean canceledOnTouchOutside,
                       boolean cancelable, SimpleActionListener listener) {
        super(context, R.style.dialog_style_bottom);
        this.context = context;
        this.gravity = Gravity.BOTTOM;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    public BaseDialog2(Activity context, int gravity, boolean canceledOnTouchOutside, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.gravity = gravity;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public BaseDialog2(Activity context, boolean canceledOnTouchOutside, boolean cancelable, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    /**
     * The overloads with a boolean bottom parameter pick the dialog_style_seven themes; the one
     * without a gravity keeps the CENTER default.
     */
    public BaseDialog2(Activity context, boolean bottom, boolean canceledOnTouchOutside, boolean cancelable, SimpleActionListener listener) {
        super(context, R.style.dialog_style_seven);
        this.context = context;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    public BaseDialog2(Activity context, int gravity, boolean bottom, boolean canceledOnTouchOutside,
                       boolean cancelable, SimpleActionListener listener) {
        super(context, R.style.dialog_style_seven_two);
        this.context = context;
        this.gravity = gravity;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    public BaseDialog2(Activity context, int gravity, boolean canceledOnTouchOutside,
                       boolean cancelable, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.gravity = gravity;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    /**
     * Same options as the Activity overloads, yet onCreate still casts the context to Activity.
     */
    public BaseDialog2(Context context, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
    }

    public BaseDialog2(Context context, int gravity, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.gravity = gravity;
        this.listener = listener;
    }

    public BaseDialog2(Context context, int gravity, boolean canceledOnTouchOutside, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.gravity = gravity;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public BaseDialog2(Context context, boolean canceledOnTouchOutside, boolean cancelable, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    public BaseDialog2(Context context, int gravity, boolean canceledOnTouchOutside,
                       boolean cancelable, SimpleActionListener listener) {
        super(context, R.style.dialog_style);
        this.context = context;
        this.gravity = gravity;
        this.listener = listener;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.cancelable = cancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before screenWidth is assigned, so it sees the field's prior value (0
        // unless a subclass set it). applyLayoutParams, initData and bindListeners run afterwards
        // and see the real width.
        initView();
        Window mWindow = getWindow();
        screenWidth = ScreenUtil.getScreenWidth((Activity) context);
        if (mWindow != null) {
            View decorView = mWindow.getDecorView();
            // Removes the decor view's padding so the content fills the window size set below.
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = gravity;
            // Replaces the WRAP_CONTENT width just set with a fixed 300 dp. A subclass can replace
            // that in applyLayoutParams before setAttributes applies it.
            lp.width = ScreenUtil.dp2px(context, 300);
            applyLayoutParams(lp);
            mWindow.setAttributes(lp);
        }
        // The constructor's flags are applied after initView, so any setCancelable call made in
        // initView is overwritten here. Only calls in initData or bindListeners take effect over
        // them.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // initData runs before bindListeners, so requests started there may complete before click
        // listeners are attached.
        initData();
        bindListeners();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void bindListeners();

    /**
     * Receives the window attributes after gravity and the 300 dp default width are set, and
     * before they are applied.
     */
    public abstract void applyLayoutParams(WindowManager.LayoutParams lp);


}

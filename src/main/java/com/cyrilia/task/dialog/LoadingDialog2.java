/*
 * Loading dialog built on BaseDialog3's four-argument constructor. It therefore uses the
 * loadDialog style and the dialog_loading_base layout, with no views to bind and no click
 * handling.
 */
package com.cyrilia.task.dialog;

import android.app.Activity;
import android.view.View;

import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;

public class LoadingDialog2 extends BaseDialog3 {
    public LoadingDialog2(Activity activity, int gravity, SimpleActionListener listener) {
        super(activity, gravity, listener,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading_base;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onClick(View view) {

    }
}

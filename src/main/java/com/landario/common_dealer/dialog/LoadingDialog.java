/*
 * Shows a spinner over the screen while work runs, without dimming what is behind it. getLayout
 * inflates the binding and hands its root to BaseDialog. show starts an endless rotation on
 * gvLoading each time the dialog appears, and dismiss stops it before closing.
 */
package com.landario.common_dealer.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.landario.common_dealer.databinding.DialogLoadingBinding;

/**
 * Spinner shown while a request runs; back closes it, a touch outside does not.
 */
public class LoadingDialog extends BaseDialog<DialogLoadingBinding> {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public View getLayout() {
        mBinding = DialogLoadingBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initLayout(WindowManager.LayoutParams lp) {
        lp.dimAmount = 0f;
    }

    @Override
    public void init() {
        cancel = false;
    }

    @Override
    public void show() {
        super.show();
        // The pivot is half the view's own width and height, so it turns about its centre. With
        // linear speed, 1000 ms and infinite repeats, that is one steady turn per second.
        Animation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setInterpolator(new LinearInterpolator());
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        mBinding.gvLoading.startAnimation(spin);
    }

    @Override
    public void dismiss() {
        // mBinding is set only in getLayout, so it is null until that has run.
        if (mBinding != null) {
            mBinding.gvLoading.clearAnimation();
        }
        super.dismiss();
    }
}

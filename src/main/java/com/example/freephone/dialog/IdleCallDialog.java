/*
 * Shows a number passed in as time and can host an external view inside advLayout, with a button
 * that reports code 33 to the DialogCallBack and then dismisses. showIdleView sets each part's
 * visibility based on whether a view was given and on BaseApplication.isOpen(1).
 */
package com.example.freephone.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.freephone.binding.DialogCallEndBinding;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.callback.DialogCallBack;
import com.landario.common_dealer.dialog.BaseDialog;

public class IdleCallDialog extends BaseDialog<DialogCallEndBinding> {

    public IdleCallDialog(@NonNull Context context) {
        super(context);
    }

    public IdleCallDialog(@NonNull Context context, int gravity, DialogCallBack callBack) {
        super(context, gravity, callBack);
    }

    public IdleCallDialog(@NonNull Context context, int gravity, boolean backCancel, boolean cancelable, DialogCallBack callBack) {
        super(context, gravity, backCancel, cancelable, callBack);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams window) {

    }

    @Override
    public View getLayout() {

        mBinding = DialogCallEndBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void init() {
        mBinding.btnEarnCallEnd.setOnClickListener(this::onCloseClick);
    }

    @SuppressLint("SetTextI18n")
    public void showIdleView(int time, View view){
        if (view == null){
            mBinding.timeText.setText("" + time);
            mBinding.advLayout.setVisibility(View.GONE);
            mBinding.lineView.setVisibility(View.GONE);
        }else {
            if (BaseApplication.isOpen(1)){
                mBinding.btnEarnCallEnd.setVisibility(View.VISIBLE);
                mBinding.timeText.setText("" + time);
                mBinding.advLayout.setVisibility(View.VISIBLE);
                mBinding.lineView.setVisibility(View.VISIBLE);
                // ViewGroup.addView throws IllegalStateException if view already has a parent, and
                // each further call adds another child rather than replacing the existing one.
                mBinding.advLayout.addView(view);
            }else {
                mBinding.btnEarnCallEnd.setVisibility(View.GONE);
                mBinding.timeText.setText("" + time);
                mBinding.advLayout.setVisibility(View.GONE);
                mBinding.lineView.setVisibility(View.GONE);
            }
        }
    }

    private void onCloseClick(View view) {

        // The callback runs before dismiss, the opposite order to DismissDialog.
        callBack.onClick(33);
        dismiss();
    }
}

/*
 * A two-button confirmation dialog: cancel only dismisses and sends no callback, while confirm
 * passes the integer 1 to the DialogCallBack and then dismisses.
 */
package com.example.freephone.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.freephone.binding.DialogDeleteCallLogBinding;
import com.landario.common_dealer.callback.DialogCallBack;
import com.landario.common_dealer.dialog.BaseDialog;

public class ChoiceDialog extends BaseDialog<DialogDeleteCallLogBinding> {

    public ChoiceDialog(@NonNull Context context) {
        super(context);
    }

    public ChoiceDialog(@NonNull Context context, int gravity, DialogCallBack callBack) {
        super(context, gravity, callBack);
    }

    public ChoiceDialog(@NonNull Context context, int gravity, boolean backCancel, boolean cancelable, DialogCallBack callBack) {
        super(context, gravity, backCancel, cancelable, callBack);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams window) {

    }

    @Override
    public View getLayout() {

        // Inflates the binding that init reads; init throws NullPointerException if this has not
        // run first.
        mBinding = DialogDeleteCallLogBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void init() {
        mBinding.btnCancel.setOnClickListener(this::onCancelClick);
        mBinding.btnSure.setOnClickListener(this::onConfirmClick);
    }

    private void onCancelClick(View view){
        // Closes the dialog without notifying the callback, so the caller hears nothing on cancel.
        dismiss();
    }

    private void onConfirmClick(View view){
        // The callback receives 1 before the dialog closes.
        callBack.onClick(1);
        dismiss();
    }
}

/*
 * A single-button dialog whose button closes it and then reports code 33 to the DialogCallBack.
 */
package com.example.freephone.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.freephone.binding.DialogCallFirstBinding;
import com.landario.common_dealer.callback.DialogCallBack;
import com.landario.common_dealer.dialog.BaseDialog;

public class DismissDialog extends BaseDialog<DialogCallFirstBinding> {

    public DismissDialog(@NonNull Context context) {
        super(context);
    }

    public DismissDialog(@NonNull Context context, int gravity, DialogCallBack callBack) {
        super(context, gravity, callBack);
    }

    public DismissDialog(@NonNull Context context, int gravity, boolean backCancel, boolean cancelable, DialogCallBack callBack) {
        super(context, gravity, backCancel, cancelable, callBack);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams window) {

    }

    @Override
    public View getLayout() {
        // Creates the binding that init needs, so this must run before init.
        mBinding = DialogCallFirstBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void init() {
        mBinding.iknowButton.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        // Dismiss is called before the callback here, the reverse of IdleCallDialog, so the
        // callback runs after the dialog has been asked to close.
        dismiss();
        callBack.onClick(33);
    }
}

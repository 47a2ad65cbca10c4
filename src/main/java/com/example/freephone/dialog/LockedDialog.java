/*
 * A dialog with one button that closes it and reports code 30 to the DialogCallBack; init sets the
 * inherited backCancel and cancel flags to false.
 */
package com.example.freephone.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.freephone.binding.DialogGpsBinding;
import com.landario.common_dealer.callback.DialogCallBack;
import com.landario.common_dealer.dialog.BaseDialog;

public class LockedDialog extends BaseDialog<DialogGpsBinding> {

    public LockedDialog(@NonNull Context context) {
        super(context);
    }

    public LockedDialog(@NonNull Context context, int gravity, DialogCallBack callBack) {
        super(context, gravity, callBack);
    }

    public LockedDialog(@NonNull Context context, int gravity, boolean backCancel, boolean cancelable, DialogCallBack callBack) {
        super(context, gravity, backCancel, cancelable, callBack);
    }

    @Override
    public void initLayout(WindowManager.LayoutParams window) {

    }

    @Override
    public View getLayout() {
        mBinding = DialogGpsBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void init() {

        // These assignments happen in init, after construction, so they replace whatever the
        // five-argument constructor passed for these flags.
        backCancel = false;
        cancel = false;

        mBinding.tvSetGps.setOnClickListener(this::onDismissClick);
    }

    private void onDismissClick(View view) {
        // Dismiss runs before the callback, as in DismissDialog.
        dismiss();
        callBack.onClick(30);
    }
}

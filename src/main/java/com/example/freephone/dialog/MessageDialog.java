/*
 * A full-width dialog that shows an area code joined to a name, plus a second line of text, with
 * one button that reports code 52 to the DialogCallBack and then dismisses.
 */
package com.example.freephone.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.example.freephone.binding.DialogLocalSelectBinding;
import com.landario.common_dealer.callback.DialogCallBack;
import com.landario.common_dealer.dialog.BaseDialog;
import com.landario.common_dealer.utils.SystemUtil;

public class MessageDialog extends BaseDialog<DialogLocalSelectBinding> {

    public MessageDialog(@NonNull Context context) {
        super(context);
    }

    public MessageDialog(@NonNull Context context, int gravity, DialogCallBack callBack) {
        super(context, gravity, callBack);
    }

    public MessageDialog(@NonNull Context context, int gravity, boolean backCancel, boolean cancelable, DialogCallBack callBack) {
        super(context, gravity, backCancel, cancelable, callBack);
    }

    @Override
    public View getLayout() {
        mBinding = DialogLocalSelectBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    /**
     * Joins areaCode and name with no separator; by string concatenation a null argument appears
     * as the text "null". No binding check is made here, so call this after getLayout.
     */
    @SuppressLint("SetTextI18n")
    public void setTexts(String areaCode,String name,String location){
        mBinding.tvSelectLocalUserinfo.setText(areaCode + name);
        mBinding.tvSelectTip.setText(location);
    }


    @Override
    public void init() {
        // The callback receives 52 first, and dismiss follows.
        mBinding.tvSelectLocalMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.onClick(52);
                dismiss();
            }
        });
    }

    @Override
    public void initLayout(WindowManager.LayoutParams window) {
        // context must be an Activity, or the cast throws ClassCastException.
        window.width = SystemUtil.getScreenWidthPx((Activity) context);
    }
}

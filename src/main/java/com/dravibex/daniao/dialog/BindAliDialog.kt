/*
 * Full-width confirmation on BaseDialog: getLayout inflates and keeps the binding, init wires the
 * buttons, and initLayout stretches the window.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.BindAliDialogBinding

/**
 * Asks to confirm binding the Alipay account: sure reports 1, cancel only closes.
 */
class BindAliDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<BindAliDialogBinding>(context, gravity, back) {

    override fun getLayout(): View {
        mBinding = BindAliDialogBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.sureButton.setOnClickListener {
            // The dialog is dismissed before the callback runs, so any screen the caller opens
            // comes after this dialog starts closing. The value 1 is the only signal sent.
            dismiss()
            callBack.onClick(1)
        }
        mBinding!!.cancelButton.setOnClickListener { dismiss() }
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

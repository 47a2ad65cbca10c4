/*
 * Builds a full-width confirm dialog on BaseDialog: getLayout inflates the binding into mBinding,
 * init wires both buttons through it, and the result reaches the caller only through the callback.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.DialogExitBinding

/**
 * Asks to confirm logging out: sure reports 1, cancel only closes.
 */
class ConfirmDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<DialogExitBinding>(context, gravity, back) {

    override fun getLayout(): View {
        mBinding = DialogExitBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.btnSure.setOnClickListener {
            // The dialog closes before the callback runs; cancel skips the callback, so the caller
            // hears only the confirm.
            dismiss()
            callBack.onClick(1)
        }
        mBinding!!.btnCancel.setOnClickListener { dismiss() }
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

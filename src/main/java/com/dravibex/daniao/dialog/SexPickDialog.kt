/*
 * Builds a full-width two-choice dialog: each radio button closes the dialog and reports its own
 * code to the callback, so the onClick value alone tells which one was tapped.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.DialogSexBinding

/**
 * Picks the gender: tapping boy reports 1, girl reports 2, and the dialog closes.
 */
class SexPickDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<DialogSexBinding>(context, gravity, back) {

    override fun getLayout(): View {
        mBinding = DialogSexBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        // Listening for clicks rather than checked changes means a tap reports even when that
        // button was already checked.
        mBinding!!.rbBoySex.setOnClickListener {
            dismiss()
            callBack.onClick(1)
        }
        mBinding!!.rbGirlSex.setOnClickListener {
            dismiss()
            callBack.onClick(2)
        }
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

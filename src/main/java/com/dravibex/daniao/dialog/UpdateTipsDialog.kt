/*
 * Builds a full-width update prompt: init sets both button labels and their callbacks, then
 * setTips fills the notes and hides cancel when declining is not allowed, leaving update as the
 * only button.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.VersionDialogBinding

/**
 * A new version's notes: update answers 1, cancel answers 0. A forced update shows no cancel.
 */
class UpdateTipsDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<VersionDialogBinding>(context, gravity, false, false, back) {

    override fun getLayout(): View {
        mBinding = VersionDialogBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.sureButton.text = "立即更新"
        mBinding!!.cancelButton.text = "以后再说"
        mBinding!!.sureButton.setOnClickListener {
            dismiss()
            callBack.onClick(1)
        }
        mBinding!!.cancelButton.setOnClickListener {
            dismiss()
            // Cancel reports 0 rather than staying silent, so the caller hears both answers.
            callBack.onClick(0)
        }
    }

    /** Shown after show(): the notes, and whether the user may decline. */
    fun setTips(tips: String?, showCancel: Boolean) {
        mBinding?.tipText?.text = tips
        // GONE, unlike INVISIBLE, also frees the space cancel took; setTips(notes, false) is how a
        // forced update is shown.
        mBinding?.cancelButton?.visibility = if (showCancel) View.VISIBLE else View.GONE
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

/*
 * getLayout inflates the binding that init then fills with the consent text and button labels.
 * Each button is routed through the callback given to the constructor, and initLayout makes the
 * dialog full width.
 */
package com.dravibex.daniao.view.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.SecretDialogBinding

/**
 * The privacy consent shown before login: agree answers 1, refuse answers 2. Back and outside
 * touches do not close it, so one of the two must be chosen.
 */
class SecretDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<SecretDialogBinding>(context, gravity, false, false, back) {

    override fun getLayout(): View {
        mBinding = SecretDialogBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.contentText.text = "欢迎使用！请您在使用前仔细阅读《用户服务协议》和《用户隐私协议》。" +
            "我们会在您同意后为您提供登录、通话、任务与奖励等服务；您可以在登录页随时查看这两份协议。"
        mBinding!!.sureButton.text = "同意"
        mBinding!!.cancelButton.text = "不同意"
        mBinding!!.sureButton.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback runs with the
            // dialog already closed.
            dismiss()
            callBack.onClick(1)
        }
        mBinding!!.cancelButton.setOnClickListener {
            dismiss()
            callBack.onClick(2)
        }
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        // Only the width is set, and it spans the screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

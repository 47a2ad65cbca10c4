/*
 * Full-width dialog for entering an inviter's id. Its button never dismisses, so the dialog stays
 * open while the caller checks the id and can still show the toast for empty input.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.Constant
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.binding.BindInviteDialogBinding

/**
 * Asks a new user for the inviter's id. The button hands the typed id to the callback (the
 * caller binds it and dismisses the dialog on the answer); the service row opens customer service.
 */
class BindInviteDialog(context: Context, gravity: Int, back: DialogCallBack?) : BaseDialog<BindInviteDialogBinding>(context, gravity, back) {

    override fun getLayout(): View {
        mBinding = BindInviteDialogBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding?.buttonLayout?.setOnClickListener {
            // The input is trimmed, so spaces alone count as empty and produce a toast instead of
            // a callback. The callback receives the trimmed id.
            val code = mBinding!!.codeEditText.text.toString().trim()
            if (TextUtils.isEmpty(code)) {
                ToastUtil.shortShow(context, "请输入邀请人ID")
            } else {
                callBack.onClick(code)
            }
        }
        mBinding?.serviceLayout?.setOnClickListener {
            // Opens the help page through GotoManager with the customer-service title. The dialog
            // itself is not dismissed here.
            GotoManager.toService(context, Constant.URL_HELP, "联系客服")
        }
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

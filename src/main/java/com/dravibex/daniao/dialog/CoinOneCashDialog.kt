/*
 * Full-width dialog whose message is set through showMessage. The ?. there skips the write until
 * getLayout has inflated the binding, so the message must be set after the layout exists.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.DialogCoinOneCashBinding

/**
 * The one-yuan cash-out hint from the mine tab: its message, and a button that goes on (the caller
 * opens the treasure box); the close button only closes.
 */
class CoinOneCashDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<DialogCoinOneCashBinding>(context, gravity, back) {

    override fun getLayout(): View {
        mBinding = DialogCoinOneCashBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.btnGoDialogCoinOneCash.setOnClickListener {
            // Dismisses before reporting 1, the only value the go button sends.
            dismiss()
            callBack.onClick(1)
        }
        mBinding!!.ibCancelDialogCoinOneCash.setOnClickListener { dismiss() }
    }

    fun showMessage(msg: String?) {
        // A null msg clears the text.
        mBinding?.tvTipDialogCoinOneCash?.text = msg
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

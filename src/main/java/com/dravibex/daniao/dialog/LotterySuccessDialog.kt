/*
 * Fills a full-width result dialog: once the layout exists, setData writes the title and swaps
 * whatever ad view the caller passes into flDialog, and the close icon both dismisses and notifies
 * the callback.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.LotteryDialogSuccessBinding

/**
 * Shows the prize just won and, below it, the feed ad view when one loaded; closing reports
 * onDismiss(0).
 */
class LotterySuccessDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<LotteryDialogSuccessBinding>(context, gravity, back) {

    override fun getLayout(): View {
        mBinding = LotteryDialogSuccessBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.ivClose.setOnClickListener {
            dismiss()
            callBack.onDismiss(0)
        }
    }

    fun setData(title: String?, adView: View?) {
        val binding = mBinding ?: return
        binding.tvTip.text = title
        // Clearing first means a second setData leaves only the latest ad, and a null adView
        // leaves the slot empty.
        binding.flDialog.removeAllViews()
        // A View that still has a parent cannot be added elsewhere, so a non-null ad is first
        // detached from wherever it sits.
        if (adView != null) {
            (adView.parent as? ViewGroup)?.removeView(adView)
            binding.flDialog.addView(adView)
        }
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

/*
 * Builds a full-width offer dialog: the video icon closes it and calls onClick(1) on the callback,
 * cancel just closes, and setRemainingTimes writes the count once the layout exists.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.LotteryVideoDialogBinding

/**
 * Offers another lottery chance for watching a video: the video button reports 1, cancel only
 * closes; the text shows how many videos are left today.
 */
class LotteryVideoDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<LotteryVideoDialogBinding>(context, gravity, back) {

    override fun getLayout(): View {
        mBinding = LotteryVideoDialogBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.ivVideo.setOnClickListener {
            dismiss()
            callBack.onClick(1)
        }
        mBinding!!.ivCancel.setOnClickListener { dismiss() }
    }

    fun setRemainingTimes(times: Int) {
        // The number goes into the sentence as given, so times 3 shows 3 and nothing stops 0 or a
        // negative value; before the binding exists the call does nothing.
        mBinding?.tvTimes?.text = "今日还可观看视频${times}次"
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

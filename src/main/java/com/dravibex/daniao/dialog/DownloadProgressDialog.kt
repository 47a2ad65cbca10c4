/*
 * Holds a full-width progress bar for the download: init fixes its maximum at 100, and the caller
 * pushes each new value through setProgress while the dialog is open.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.DownloadDialogBinding

/**
 * The update download's progress (0-100); it stays until the download ends.
 */
class DownloadProgressDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<DownloadDialogBinding>(context, gravity, false, false, back) {

    override fun getLayout(): View {
        mBinding = DownloadDialogBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.pbDialogDownload.max = 100
    }

    fun setProgress(progress: Int) {
        // Values count against the max of 100, so 45 fills just under half; before getLayout has
        // run, mBinding is null and the call does nothing.
        mBinding?.pbDialogDownload?.progress = progress
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

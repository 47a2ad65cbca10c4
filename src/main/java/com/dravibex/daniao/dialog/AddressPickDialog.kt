/*
 * Full-width dialog with one address field. The address can be given before or after the views
 * exist. setCurrentAddress stores it and writes it to a field that is already bound, and init
 * copies the stored value into the field when the layout is set up.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.binding.DialogAddressBinding

/**
 * Edits the user's address: sure hands the typed address to the callback, cancel only closes.
 */
class AddressPickDialog(context: Context, gravity: Int, back: DialogCallBack?) :
    BaseDialog<DialogAddressBinding>(context, gravity, back) {
    private var currentAddress: String? = null

    override fun getLayout(): View {
        mBinding = DialogAddressBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        mBinding!!.etAddressDialogAddress.setText(currentAddress)
        mBinding!!.btnSureDialogAddress.setOnClickListener {
            // Dismisses first, then reads the field, which mBinding still holds. The callback gets
            // the text as typed, untrimmed and possibly empty.
            dismiss()
            callBack.onClick(mBinding!!.etAddressDialogAddress.text.toString())
        }
        mBinding!!.btnCancelDialogAddress.setOnClickListener { dismiss() }
    }

    fun setCurrentAddress(address: String) {
        currentAddress = address
        mBinding?.etAddressDialogAddress?.setText(address)
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
    }
}

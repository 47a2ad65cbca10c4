/*
 * Dialog that places a year-month-day picker inside its own layout and passes the chosen date to
 * the dialog callback. getLayout inflates the binding, and init then builds the picker into
 * mBinding.birthLayout, so the binding must exist before init runs. The picker's select listener
 * stores the date in chooseDate. The custom sure button calls returnData, which makes the picker
 * report its current date through that listener. It then hands chooseDate to callBack and closes
 * the dialog.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import android.widget.Button
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.dravibex.daniao.R
import com.dravibex.daniao.binding.BirthDialogBinding
import java.util.Date

class BirthDatePickerDialog(context: Context, gravity: Int, back: DialogCallBack?) : BaseDialog<BirthDialogBinding>(context, gravity, back) {

    /**
     * Stays null until the picker reports a date; this is the value callBack receives.
     */
    private var chooseDate: Date? = null
    private var pvTime: TimePickerView? = null

    private fun initPicker() {
        pvTime = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                chooseDate = date
            }
        })
            .setLayoutRes(R.layout.layout_birth_date_pick, object : CustomListener {
                override fun customLayout(v: View?) {
                    val btnCancel = v!!.findViewById<Button>(R.id.btn_cancel_layout_birth_date_pick)
                    val btnSure = v.findViewById<Button>(R.id.btn_sure_layout_birth_date_pick)
                    btnSure.setOnClickListener {
                        // Must run before callBack so chooseDate holds the picker's current date
                        // rather than a stale or null one.
                        pvTime?.returnData()
                        callBack.onClick(chooseDate)
                        this@BirthDatePickerDialog.dismiss()
                    }
                    // Cancel closes the dialog without calling callBack.
                    btnCancel.setOnClickListener { this@BirthDatePickerDialog.dismiss() }
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "", "", "")
            .setDividerColor(Color.DKGRAY)
            .setContentTextSize(16) //条目文字大小
            .setDecorView(mBinding!!.birthLayout)
            .setBgColor(Color.TRANSPARENT)
            .setOutSideCancelable(false)
            .build()

        // With outside-touch and back-key cancelling both off, the picker closes only through its
        // two buttons.
        pvTime?.setKeyBackCancelable(false) //系统返回键不关闭选择器
        pvTime?.show()
    }

    override fun getLayout(): View {
        mBinding = BirthDialogBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        initPicker()
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
       
    }

}

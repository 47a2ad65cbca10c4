/*
 * Declares the withdraw screen's contract. The presenter loads an AliBean for a data type and
 * submits a withdrawal for a plan, and results come back through the view's callbacks.
 */
package com.dravibex.daniao.ui.main.mine.withdraw

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.AliBean

class WithdrawContract {
    interface View2 : IBaseView {
        fun showAliBean(aliBean: AliBean?)
        fun onWithdrawSuccess()

        fun showError(msg: String)
    }

    interface Presenter : IBasePresenter<View2> {
        fun loadAliInfo(dataType: String)
        fun withdraw(dataType: String, planId: String)
    }
}

/*
 * The view reports a loaded account or a finished bind, and the presenter loads the current
 * binding or submits a new one.
 */
package com.dravibex.daniao.ui.main.mine.bindali

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.AliBean

class BindAliContract {
    interface View2 : IBaseView {
        fun showAliInfo(aliBean: AliBean?)
        fun showBindSuccess()
    }

    interface Presenter : IBasePresenter<View2> {
        fun loadAli(dataType: String)
        fun bindAli(payId: String, payName: String)
    }
}

/*
 * Pairs the bind-phone view with its presenter: getPhoneCode answers with onCodeSent, and
 * bindPhone answers with onBindSuccess and a message.
 */
package com.dravibex.daniao.ui.main.mine.bindphone

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView

/**
 * Bind phone: ask for an SMS code, then bind the number with it.
 */
class BindPhoneContract {
    interface View2 : IBaseView {
        fun onBindSuccess(msg: String?)

        fun onCodeSent()
    }

    interface Presenter : IBasePresenter<View2> {
        fun bindPhone(phone: String, code: String)

        fun getPhoneCode(phone: String)
    }
}

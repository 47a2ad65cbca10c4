/*
 * Pairs a view and a presenter for sign data: getSignList starts a load, and the result comes back
 * to the view through showSign.
 */
package com.example.freephone

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.SignBean

interface SignContract {

    interface SignView : IBaseView {
        /**
         * The bean is nullable, so implementations must handle a response that carries no data.
         */
        fun showSign(signBean: SignBean?)
    }

    interface SignPresenter : IBasePresenter<SignView> {
        fun getSignList()
    }
}

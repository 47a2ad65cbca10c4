/*
 * Declares the view and presenter sides of the sign-in screen. Every view callback takes a
 * nullable bean or message, so an implementation has to cope with a missing payload.
 */
package com.dravibex.daniao.ui.main.mine.earnphonebill

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.SignBean
import com.landario.common_dealer.entity.SignTodayBean
import com.landario.common_dealer.entity.SignVideoBean

/**
 * Daily sign-in for call minutes: the sign calendar, signing today, the reward video and the
 * store comment task.
 */
class EarnPhoneBillContract {
    interface EarnPhoneBillView : IBaseView {
        fun onSubmitLookVideoSuccess()

        fun showSignList(signBean: SignBean?)

        fun showSignVideoInfo(signVideoBean: SignVideoBean?)

        fun onSignTodaySuccess(signTodayBean: SignTodayBean?)

        fun onSubmitCommentSuccess(msg: String?)
    }

    interface EarnPhoneBillPresenter : IBasePresenter<EarnPhoneBillView> {
        /**
         * type is a plain String. The contract puts no range or set of values on it.
         */
        fun submitLookVideo(type: String)

        fun getSignList()

        fun loadSignVideoInfo()

        fun signToday()

        fun submitComment()
    }
}

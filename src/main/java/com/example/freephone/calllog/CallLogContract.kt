/*
 * Declares the contract between a call-log screen and its presenter: each presenter method starts
 * one request, and each view method receives one outcome. The phone and called values given to the
 * presenter come back unchanged in the matching view callback, so the view can continue the same
 * call. Nullable parameters on the view side allow for a response with no data.
 */
package com.example.freephone.calllog

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.FirstCallBean
import com.landario.common_dealer.entity.RouteBean
import com.landario.common_dealer.entity.UserBean

interface CallLogContract {

    interface CallLogView : IBaseView {
        fun showUserInfo(userBean: UserBean?, called: String)
        fun showAccount(accountBean: AccountBean, phone: String, called: String)
        /**
         * firstCallBean may be null, so the view must decide what a missing first-call answer
         * means before using it.
         */
        fun showFirstCallState(firstCallBean: FirstCallBean?, phone: String, called: String)
        /**
         * Failures of the first-call check come here and not to the generic toast in IBaseView.
         */
        fun showFirstCallError(msg: String)
        fun onPhoneCodeSent()
        fun showRouteList(routeBeanList: List<RouteBean>?)
        fun showResult(msg: String?)
    }

    /**
     * The view type is bound through IBasePresenter, so an implementation reaches its view only
     * through that base type.
     */
    interface CallLogPresenter : IBasePresenter<CallLogView> {
        fun loadUserInfo(called: String)
        fun loadAccount(phone: String, called: String)
        fun checkFirstCall(phone: String, called: String)
        fun getPhoneCode(phone: String)
        fun getRouteList()
        fun bindPhone(phone: String, code: String)
    }
}

/*
 * Defines the pairing between the person screen's view and presenter. Each presenter method starts
 * one request, and the matching view method receives its result. checkFirstCall, loadAccount and
 * loadUserInfo take phone or called values that the view later gets back with the result.
 */
package com.example.freephone.activity.person

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.FirstCallBean
import com.landario.common_dealer.entity.RouteBean
import com.landario.common_dealer.entity.UserBean

interface PersonContract {
    interface PersonView : IBaseView {
        fun showRouteList(routeBeanList: List<RouteBean>?)
        fun onPhoneCodeSent()
        fun onBindPhoneSuccess(msg: String?)
        fun showFirstCall(firstCallBean: FirstCallBean?, phone: String, called: String)
        /**
         * The error message is declared non-null, unlike the nullable data in the success
         * callbacks.
         */
        fun showFirstCallError(msg: String)
        fun showUserInfo(userBean: UserBean?, called: String)
        /**
         * accountBean is declared non-null, unlike the other data callbacks in this interface.
         */
        fun showAccount(accountBean: AccountBean, phone: String, called: String)
    }

    interface PersonPresenter : IBasePresenter<PersonView> {
        fun getRouteList()
        fun getPhoneCode(phone: String)
        fun bindPhone(phone: String, code: String)
        fun checkFirstCall(phone: String, called: String)
        fun loadUserInfo(called: String)
        fun loadAccount(phone: String, called: String)
    }
}

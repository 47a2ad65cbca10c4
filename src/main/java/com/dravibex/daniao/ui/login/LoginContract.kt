/*
 * Pairs the login view with its presenter: the presenter sends the code and the inviter id, and
 * the view hears only of success, with a user that may be null.
 */
package com.dravibex.daniao.ui.login

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.UserBean

/**
 * Login screen: the WeChat code is exchanged for the user, then the device is recorded.
 */
class LoginContract {
    interface View2 : IBaseView {
        fun onLoginSuccess(userBean: UserBean?)
    }

    interface Presenter : IBasePresenter<View2> {
        fun loginByWeChat(code: String, recomUserId: String)

        fun uploadDevice(
            serialNo: String,
            subId: String,
            androidId: String,
            deviceModel: String,
            simState: String,
            comment: String,
        )
    }
}

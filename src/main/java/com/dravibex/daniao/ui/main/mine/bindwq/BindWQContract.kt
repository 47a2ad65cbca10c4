/*
 * Pairs the WeChat/QQ view with its presenter: getUserWqInfo fills the form through
 * showUserWqInfo, and updateUserWqInfo sends both ids and all three switches together, confirmed
 * by showSaveSuccess.
 */
package com.dravibex.daniao.ui.main.mine.bindwq

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.UserWqBean

/**
 * WeChat/QQ ids: load them and save them with the three visibility switches ("1"/"-1").
 */
class BindWQContract {
    interface View2 : IBaseView {
        fun showUserWqInfo(userWqBean: UserWqBean?)

        fun showSaveSuccess()
    }

    interface Presenter : IBasePresenter<View2> {
        fun getUserWqInfo()

        fun updateUserWqInfo(wechat: String, qq: String, recomVisible: String, masterRecomVisible: String, invitedVisible: String)
    }
}

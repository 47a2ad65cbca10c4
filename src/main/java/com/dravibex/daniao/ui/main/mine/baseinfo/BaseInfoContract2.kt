/*
 * Pairs the profile view with its presenter: two loads answer through their own show methods, and
 * saveBaseInfo carries a type plus three nullable fields, which onSaveBaseInfo hands back together
 * with the type and a message.
 */
package com.dravibex.daniao.ui.main.mine.baseinfo

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.AliBean
import com.landario.common_dealer.entity.BaseUserInfo

/**
 * Profile: the bound Alipay account, gender/address/birth, and saving one of them
 * (type 1 gender, 2 address, 3 birth).
 */
class BaseInfoContract2 {
    interface View2 : IBaseView {
        fun showAliInfo(aliBean: AliBean?)

        fun showUserBaseInfo(baseUserInfo: BaseUserInfo?)

        fun onSaveBaseInfo(type: Int, msg: String, birth: String?, gender: String?, address: String?)
    }

    interface Presenter : IBasePresenter<View2> {
        fun loadAliInfo(dataType: String)

        fun getUserBaseInfo()

        fun saveBaseInfo(type: Int, birth: String?, gender: String?, address: String?)
    }
}

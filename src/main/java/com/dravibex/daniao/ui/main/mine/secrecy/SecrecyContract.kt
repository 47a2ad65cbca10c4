/*
 * Declares top-level view and presenter interfaces rather than nested ones. updateUserWqInfo sends
 * WeChat, QQ and three visibility switches in one call, each nullable. showUpdateSuccess returns
 * no data.
 */
package com.dravibex.daniao.ui.main.mine.secrecy

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.UserWqBean

/**
 * Privacy switches: who may see the user's WeChat/QQ (1 visible, -1 hidden).
 */
interface SecrecyContractView : IBaseView {
    fun showUpdateSuccess()

    fun showUserWqInfo(bean: UserWqBean?)
}

interface SecrecyContractPresenter : IBasePresenter<SecrecyContractView> {
    fun updateUserWqInfo(weChat: String?, qq: String?, recomVisible: Int?, masterRecomVisible: Int?, invitedVisible: Int?)

    fun getUserWqInfo()
}

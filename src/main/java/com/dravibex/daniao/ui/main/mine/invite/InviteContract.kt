/*
 * Declares the invite screen's four loads and their four view callbacks. The two list callbacks
 * take List<*>, so the view has to filter elements by type itself. The info and url callbacks take
 * nullable beans.
 */
package com.dravibex.daniao.ui.main.mine.invite

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.InviteInfoBean
import com.landario.common_dealer.entity.InviteUrlBean

/**
 * Invite friends: the scrolling invite tips, the board, the user's totals and the share link.
 */
class InviteContract {
    interface InviteContractView : IBaseView {
        fun showInviteAutoList(list: List<*>?)

        fun showInviteBoardList(list: List<*>?)

        fun showInviteInfo(bean: InviteInfoBean?)

        fun showInviteShareUrl(bean: InviteUrlBean?)
    }

    interface InviteContractPresenter : IBasePresenter<InviteContractView> {
        fun getInviteAutoList()

        fun getInviteBoardList()

        fun getInviteInfo()

        fun getInviteShareUrl()
    }
}

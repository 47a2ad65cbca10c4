/*
 * Declares the view and presenter pair for the invite poster screen. The isToShare flag given to
 * requestSharePoster is passed back through showPosters.
 */
package com.dravibex.daniao.ui.main.mine.invite.poster

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.InvitePosterBean

class InvitePosterContract {
    interface InvitePosterView : IBaseView {
        /**
         * Both the list and its elements are nullable, so implementations must handle a missing
         * list and null entries.
         */
        fun showPosters(
            invitePosterBeanList: List<InvitePosterBean?>?,
            isToShare: Boolean
        )
    }

    interface InvitePosterPresenterContract : IBasePresenter<InvitePosterView> {
        fun requestSharePoster(isToShare: Boolean)
    }
}

/*
 * Pairs the VIP screen with its presenter: the view adds showVipInfo for the expiry result, and
 * the presenter adds getVipTime to fetch it.
 */
package com.dravibex.daniao.ui.main.mine.vip

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.VipBean

class VipContract {
    interface VipView : IBaseView {
        fun showVipInfo(bean: VipBean?)
    }

    interface VipPresenterContract : IBasePresenter<VipView> {
        fun getVipTime()
    }
}

/*
 * Pairs a presenter interface and a view interface that add no members to IBasePresenter or
 * IBaseView.
 */
package com.dravibex.daniao.ui.main.ring.contract

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView

class RingContract {
    interface RingContractPresenter:IBasePresenter<RingView>{
    }

    interface RingView:IBaseView{
    }
}

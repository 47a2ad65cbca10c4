/*
 * A BasePresenter for RingContract.RingView that adds no requests of its own.
 */
package com.dravibex.daniao.ui.main.ring.contract

import com.landario.common_dealer.base.BasePresenter

class RingListPresenter :BasePresenter<RingContract.RingView>(),
    RingContract.RingContractPresenter{

}

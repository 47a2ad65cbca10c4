package com.dravibex.daniao.ui.main.mine.exchange

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.ExchangeBean

/**
 * Exchange coins: the plans of one kind (dataType) and exchanging coins for minutes.
 */
class ExchangeContract {
    interface ExchangeView : IBaseView {
        fun exchangeSuccess()

        fun showExchangeList(list: List<ExchangeBean>?, dataType: String)
    }

    interface ExchangePresenterContract : IBasePresenter<ExchangeView> {
        fun exchange(planId: String)

        fun getExchangeList(dataType: String)
    }
}

/*
 * Pairs the view and presenter interfaces for the exchange-history screen: the presenter fetches
 * one page by size and index given as strings, and the view receives that page, which may be null.
 */
package com.dravibex.daniao.ui.main.mine.exchangehistory

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.ExchangeHistoryBean

class ExchangeHistoryContract {
    interface ExchangeHistoryView : IBaseView {
        fun showExchangeHistory(exchangeHistoryList: List<ExchangeHistoryBean>?)
    }

    interface ExchangeHistoryPresenterContract : IBasePresenter<ExchangeHistoryView> {
        fun getExchangeHistory(pageSize: String, pageIndex: String)
    }
}

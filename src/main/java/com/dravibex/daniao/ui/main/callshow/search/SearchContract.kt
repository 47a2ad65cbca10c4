/*
 * Pairs the search view with its presenter: loadSearchKeywords feeds showSearchKeywords, and
 * searchRingSongs, with its page numbers passed as strings, feeds showRingSongs an untyped list
 * that the view filters.
 */
package com.dravibex.daniao.ui.main.callshow.search

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView

/**
 * Ring search: the hot keywords and the songs found for a keyword.
 */
class SearchContract {
    interface SearchView : IBaseView {
        fun showSearchKeywords(callRingKey: List<String>?)

        fun showRingSongs(ringSongs: List<*>)
    }

    interface SearchContractPresenter : IBasePresenter<SearchView> {
        fun loadSearchKeywords()

        fun searchRingSongs(pageIndex: String, pageSize: String, keyword: String)
    }
}

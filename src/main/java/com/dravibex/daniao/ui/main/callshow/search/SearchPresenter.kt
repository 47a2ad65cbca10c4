/*
 * Loads ring search keywords and searches ring songs by keyword for a SearchContract.SearchView.
 * Both calls build an mApi request, apply RxUtil.schedulerTransformer and subscribe a BaseObserver
 * bound to mView. The subscription is then registered with addRequest. Errors show the response
 * message with showToastMsg. Successes forward the payload to showSearchKeywords or showRingSongs.
 * The two calls share no state, so either can run first or repeatedly.
 */
package com.dravibex.daniao.ui.main.callshow.search

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.SearchKeywordBean
import com.landario.common_dealer.util.RxUtil

/**
 * 搜索
 */
class SearchPresenter: BasePresenter<SearchContract.SearchView>(),SearchContract.SearchContractPresenter {
    override fun loadSearchKeywords() {
        addRequest(
            mApi.getRingSearchKeyword()
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<SearchKeywordBean?>(mView) {
                    override fun onError(baseData: BaseData<SearchKeywordBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<SearchKeywordBean?>) {
                        // Only the callRingKey field of the keyword payload reaches the view.
                        mView.showSearchKeywords(baseData.data!!.callRingKey)
                    }
                })
        )
    }

    /**
     * The arguments go to getRingSongByKeyword as unchanged strings, and no paging state is kept
     * here, so the caller tracks the page.
     */
    override fun searchRingSongs(pageIndex: String, pageSize: String, keyword: String) {

        addRequest(
            mApi.getRingSongByKeyword(pageIndex, pageSize,keyword)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun onError(baseData: BaseData<Any?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<Any?>) {
                        // Same untyped cast as the ring song list: null or non-list data is
                        // shown as an empty list.
                        mView.showRingSongs((baseData.data as? List<*>) ?: emptyList<Any?>())
                    }
                })
        )

    }
}

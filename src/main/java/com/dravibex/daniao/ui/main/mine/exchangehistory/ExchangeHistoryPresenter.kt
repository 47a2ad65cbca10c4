/*
 * Fetches one page of exchange history through mApi and sends the result to the view. On success
 * the list goes to showExchangeHistory; on error the msg text goes to showToastMsg.
 */
package com.dravibex.daniao.ui.main.mine.exchangehistory

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.ExchangeHistoryBean
import com.landario.common_dealer.util.RxUtil

class ExchangeHistoryPresenter:BasePresenter<ExchangeHistoryContract.ExchangeHistoryView>(),ExchangeHistoryContract.ExchangeHistoryPresenterContract{
    override fun getExchangeHistory(pageSize: String, pageIndex: String) {
        // mApi receives pageIndex first and pageSize second, which is the reverse of this method's
        // own parameter order.
        mApi.getExchangeHistory(pageIndex,pageSize).compose(RxUtil.schedulerTransformer())
            .subscribeWith(object :BaseObserver<List<ExchangeHistoryBean>>(mView){
                override fun onError(baseData: BaseData<List<ExchangeHistoryBean>>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<List<ExchangeHistoryBean>>) {
                    mView.showExchangeHistory(baseData.data)
                }

            }).let {
                // subscribeWith returns the observer it was given, so it here is that
                // BaseObserver, and the presenter keeps hold of it through addRequest.
                addRequest(it)
            }

    }
}

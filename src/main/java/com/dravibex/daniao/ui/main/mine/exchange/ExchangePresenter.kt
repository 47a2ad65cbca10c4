/*
 * Sends two kinds of request through mApi, one to exchange a plan and one to fetch exchange items,
 * each run with RxUtil.schedulerTransformer() and registered with addRequest. Each result goes
 * back to the attached view. A failure shows the server message as a toast. A success calls
 * exchangeSuccess or showExchangeList.
 */
package com.dravibex.daniao.ui.main.mine.exchange

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.ExchangeBean
import com.landario.common_dealer.util.RxUtil

class ExchangePresenter : BasePresenter<ExchangeContract.ExchangeView>(), ExchangeContract.ExchangePresenterContract {
    /**
     * The body of the reply is never read; the view only learns whether the exchange succeeded or
     * failed.
     */
    override fun exchange(planId: String) {
        addRequest(
            mApi.exchange(planId)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                    override fun onError(baseData: BaseData<BaseBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<BaseBean>) {
                        mView.exchangeSuccess()
                    }

                })
        )
    }

    override fun getExchangeList(dataType: String) {
        addRequest(
            mApi.getExchangeList(dataType)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<List<ExchangeBean>>(mView) {
                    override fun onError(baseData: BaseData<List<ExchangeBean>>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<List<ExchangeBean>>) {
                        // Hands dataType back with the list, so the view can match the response to
                        // the request that produced it.
                        mView.showExchangeList(baseData.data, dataType)
                    }

                })
        )
    }
}

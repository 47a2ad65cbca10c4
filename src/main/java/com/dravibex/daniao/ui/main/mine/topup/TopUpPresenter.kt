/*
 * Implements the top-up presenter with two independent requests that share one pattern. Each mApi
 * call goes through RxUtil's scheduler transformer and is subscribed with a BaseObserver bound to
 * the view. The subscription is then registered with addRequest. Errors show the response message
 * as a toast, and successes forward the response data to the view unchanged.
 */
package com.dravibex.daniao.ui.main.mine.topup

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.TopUpPayBean
import com.landario.common_dealer.util.RxUtil

class TopUpPresenter : BasePresenter<TopUpContract.View>(), TopUpContract.Presenter {
    /**
     * No call order is enforced between the two methods, and loadTopUpInfo reads no state left by
     * getTopUpList.
     */
    override fun getTopUpList(dataType: String) {

        addRequest(mApi.getTopUpList(dataType)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<List<*>>(mView) {
                    override fun onError(baseData: BaseData<List<*>>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<List<*>>) {
                        mView.showTopUpList(baseData.data)
                    }
                })
        )
    }

    override fun loadTopUpInfo(rechargePlanId: String, phone: String, payType: String) {

        // Arguments reach mApi.getTopUpInfo in their declared order: plan id, phone, then pay
        // type.
        addRequest(mApi.getTopUpInfo(rechargePlanId, phone, payType)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<TopUpPayBean>(mView) {
                    override fun onError(baseData: BaseData<TopUpPayBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<TopUpPayBean>) {
                        mView.showPayInfo(baseData.data)
                    }
                })
        )
    }

}

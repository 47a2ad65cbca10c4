/*
 * Sends the load and bind requests through mApi and runs each through RxUtil's scheduler
 * transformer. Each subscription is registered with addRequest. Each BaseObserver, built with
 * mView, sends a success to a view callback and an error to a toast of the server message.
 */
package com.dravibex.daniao.ui.main.mine.bindali

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.AliBean
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.util.RxUtil

class BindAliPresenter : BasePresenter<BindAliContract.View2>(), BindAliContract.Presenter {
    public override fun loadAli(dataType: String) {
        addRequest(mApi.getAli(dataType)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<AliBean?>(mView) {
                    override fun onError(baseData: BaseData<AliBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<AliBean?>) {
                        // The data may be null; showAliInfo then leaves the form unchanged.
                        mView.showAliInfo(baseData.data)
                    }
                }))
    }

    public override fun bindAli(payId: String, payName: String) {
        addRequest(mApi.bindAli(payId, payName)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean?>(mView) {
                    override fun onError(baseData: BaseData<BaseBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<BaseBean?>) {
                        // The response body is not read: a successful response on its own makes
                        // the view show its toast and finish.
                        mView.showBindSuccess()
                    }
                }))
    }
}

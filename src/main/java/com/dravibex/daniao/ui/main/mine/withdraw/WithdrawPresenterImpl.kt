/*
 * Sends both withdraw-screen requests through mApi and applies RxUtil's scheduler transformer.
 * Each subscription is registered with addRequest. Results reach the view through BaseObserver's
 * onSuccess and onError overrides, which call mView directly.
 */
package com.dravibex.daniao.ui.main.mine.withdraw

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.AliBean
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.util.RxUtil

class WithdrawPresenterImpl : BasePresenter<WithdrawContract.View2>(), WithdrawContract.Presenter {
    override fun loadAliInfo(dataType: String) {
        addRequest(
            mApi.getAli(dataType)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<AliBean>(mView) {
                    override fun onSuccess(baseData: BaseData<AliBean>) {
                        // The data may be null, and showAliBean takes AliBean?, so the view
                        // decides what to do without one.
                        mView.showAliBean(baseData.data)
                    }

                    override fun onError(baseData: BaseData<AliBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                })
        )
    }

    override fun withdraw(dataType: String, planId: String) {
        addRequest(
            mApi.withdraw(dataType, planId)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                    override fun onSuccess(baseData: BaseData<BaseBean>) {
                        // A success callback still checks the code: only 200 counts as a completed
                        // withdrawal. Any other code, such as 500, shows the server message as a
                        // toast.
                        if (baseData.code == 200) {
                            mView.onWithdrawSuccess()
                        } else {
                            mView.showToastMsg(baseData.msg)
                        }
                    }

                    override fun onError(baseData: BaseData<BaseBean>) {
                        // Only code 100001 goes to showError; every other error code shows a
                        // toast.
                        if (baseData.code == 100001) {
                            mView.showError(baseData.msg)
                        } else {
                            mView.showToastMsg(baseData.msg)
                        }
                    }

                })
        )
    }
}

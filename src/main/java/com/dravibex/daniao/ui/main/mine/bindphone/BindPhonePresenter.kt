/*
 * Sends the two phone-binding requests and turns each response into a view callback. Each call
 * builds an API request, applies RxUtil.schedulerTransformer, subscribes a BaseObserver built with
 * mView and registers the subscription with addRequest. A success calls onCodeSent or
 * onBindSuccess. An error only shows baseData.msg through showToastMsg.
 */
package com.dravibex.daniao.ui.main.mine.bindphone

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.util.RxUtil

class BindPhonePresenter : BasePresenter<BindPhoneContract.View2>(), BindPhoneContract.Presenter {

    /**
     * The server's success message goes to onBindSuccess, which shows it and closes the screen.
     */
    override fun bindPhone(phone: String, code: String) {
        addRequest(mApi.bindPhone(phone, code)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<BaseBean>) {
                    mView.onBindSuccess(baseData.msg)
                }
            }))
    }

    /**
     * On success only onCodeSent is called and the response body is not read; the view starts its
     * countdown from that callback.
     */
    override fun getPhoneCode(phone: String) {
        addRequest(mApi.getPhoneCode(phone)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<BaseBean>) {
                    mView.onCodeSent()
                }
            }))
    }
}

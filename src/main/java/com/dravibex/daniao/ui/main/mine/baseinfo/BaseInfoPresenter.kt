/*
 * Fetches and submits the user's basic profile data for a view. Each method starts one request on
 * mApi, passes it through RxUtil.schedulerTransformer(), subscribes with a BaseObserver built from
 * mView, and hands the resulting subscription to addRequest. On success, the response data or
 * message goes to a matching view callback. On error, only baseData.msg is shown as a toast. mView
 * is read both when each request is built and again inside its callbacks.
 */
package com.dravibex.daniao.ui.main.mine.baseinfo

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.AliBean
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.BaseUserInfo
import com.landario.common_dealer.util.RxUtil

class BaseInfoPresenter : BasePresenter<BaseInfoContract2.View2>(), BaseInfoContract2.Presenter {

    override fun loadAliInfo(dataType: String) {
        addRequest(mApi.getAli(dataType)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<AliBean>(mView) {
                override fun onSuccess(baseData: BaseData<AliBean>) {
                    mView.showAliInfo(baseData.data)
                }

                override fun onError(baseData: BaseData<AliBean>) {
                    mView.showToastMsg(baseData.msg)
                }
            }))

    }

    override fun getUserBaseInfo() {
        addRequest(mApi.userBaseInfo
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseUserInfo?>(mView) {
                // The payload is typed nullable here, so showUserBaseInfo can receive null.
                override fun onSuccess(baseData: BaseData<BaseUserInfo?>) {
                    mView.showUserBaseInfo(baseData.data)
                }

                override fun onError(baseData: BaseData<BaseUserInfo?>) {
                    mView.showToastMsg(baseData.msg)
                }

            }))
    }

    /**
     * type is never sent to the server; it is only echoed back to onSaveBaseInfo along with the
     * submitted birth, gender and address, not values taken from the response.
     */
    override fun saveBaseInfo(type: Int, birth: String?, gender: String?, address: String?) {
        addRequest(mApi.submitBaseInfo(birth, gender, address)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                override fun onSuccess(baseData: BaseData<BaseBean>) {
                    mView.onSaveBaseInfo(type, baseData.msg, birth, gender, address)
                }

                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.showToastMsg(baseData.msg)
                }
            }))
    }
}

/*
 * Places free calls and submits call-back records through mApi, attaching a BaseObserver to each
 * stream and passing the subscription to addRequest. Outcomes go to the CallContract.CallView held
 * in mView. requestCall hands the called number to both of its view callbacks, so each result
 * arrives tagged with the number it belongs to. submitCallBack reports only failures.
 */
package com.example.freephone.activity.call

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.FreeCallBean
import com.landario.common_dealer.util.RxUtil

class CallPresenterImpl : BasePresenter<CallContract.CallView>(), CallContract.CallPresenter {

    /**
     * All five arguments go unchanged to mApi.call. Only called is captured for the callbacks; the
     * others do not reach the view.
     */
    override fun requestCall(
        phone: String,
        called: String,
        longitude: String,
        latitude: String,
        lineId: String
    ) {
        addRequest(
            mApi.call(phone, called, longitude, latitude, lineId)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<FreeCallBean?>(mView) {
                    override fun onSuccess(baseData: BaseData<FreeCallBean?>) {
                        // baseData.data is nullable here, so showCallSuccess may receive null
                        // together with the called number.
                        mView.showCallSuccess(called, baseData.data)
                    }

                    override fun onError(baseData: BaseData<FreeCallBean?>) {
                        // Forwards the server message and code unchanged, plus the called number,
                        // and leaves the choice of presentation to the view.
                        mView.showCallStatus(baseData.msg, baseData.code, called)
                    }
                })
        )
    }

    override fun submitCallBack(userCallRecordId: String) {
        addRequest(mApi.submitCallBack(userCallRecordId)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                override fun onSuccess(baseData: BaseData<BaseBean>) {
                    // 提交成功，无需额外处理
                }

                // Only failures of the call-back submission are shown, as a toast of the server
                // message.
                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.showToastMsg(baseData.msg)
                }
            })
        )
    }
}

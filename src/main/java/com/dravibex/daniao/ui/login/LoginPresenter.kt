/*
 * Runs the login screen's two network calls. Each one builds a request from mApi, applies RxUtil's
 * scheduler transformer and hands the subscription to addRequest. Results come back through
 * BaseObserver callbacks, which forward them to the attached view.
 */
package com.dravibex.daniao.ui.login

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.util.RxUtil

class LoginPresenter : BasePresenter<LoginContract.View2>(), LoginContract.Presenter {

    /**
     * On success the view gets the returned user data. On failure only the server's message is
     * shown as a toast.
     */
    override fun loginByWeChat(code: String, recomUserId: String) {
        addRequest(mApi.submitWxLogin(code, recomUserId)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<UserBean>(mView) {
                override fun onError(baseData: BaseData<UserBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<UserBean>) {
                    mView.onLoginSuccess(baseData.data)
                }
            }))
    }

    override fun uploadDevice(
        serialNo: String,
        subId: String,
        androidId: String,
        deviceModel: String,
        simState: String,
        comment: String,
    ) {
        addRequest(
            mApi.submitDevice(serialNo, subId, androidId, deviceModel, simState, "", comment).compose(
                RxUtil.schedulerTransformer()
            ).subscribeWith(object : BaseObserver<BaseBean>(mView){
                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                // A successful upload triggers no view callback, so the user only ever sees
                // failures.
                override fun onSuccess(baseData: BaseData<BaseBean>) {

                }

            })
        )
    }
}

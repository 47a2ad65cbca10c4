/*
 * Loads and updates the user's WeChat and QQ details for BindWQActivity. Each method builds a call
 * on mApi, applies RxUtil.schedulerTransformer, subscribes a BaseObserver built with the view and
 * registers the subscription through addRequest. On success the data goes to the matching view
 * callback, and on failure the message carried in BaseData is shown as a toast.
 */
package com.dravibex.daniao.ui.main.mine.bindwq

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.UserWqBean
import com.landario.common_dealer.util.RxUtil

class BindWQPresenter : BasePresenter<BindWQContract.View2>(), BindWQContract.Presenter {
    override fun getUserWqInfo() {
        addRequest(
            mApi.userWqInfo.compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<UserWqBean>(mView) {
                    override fun onError(baseData: BaseData<UserWqBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<UserWqBean>) {
                        // data may be null; showUserWqInfo then leaves the fields and the stored
                        // bean untouched.
                        mView.showUserWqInfo(baseData.data)
                    }
                })
        )
    }

    override fun updateUserWqInfo(
        wechat: String,
        qq: String, recomVisible: String,
        masterRecomVisible: String,
        invitedVisible: String,
    ) {
        addRequest(
            mApi.updateUserWqInfo(wechat, qq, recomVisible,masterRecomVisible,invitedVisible)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                    override fun onError(baseData: BaseData<BaseBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<BaseBean>) {
                        // The response body is ignored; any success only triggers the toast and
                        // reveals the privacy button.
                        mView.showSaveSuccess()
                    }
                })
        )
    }
}

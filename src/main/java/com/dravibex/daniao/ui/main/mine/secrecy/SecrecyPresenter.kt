/*
 * Sends the privacy-settings requests through mApi and runs each one with RxUtil's scheduler
 * transformer. It registers every subscription with addRequest. Loaded settings go to
 * showUserWqInfo and a successful update goes to showUpdateSuccess. On any error, the response
 * message is shown with showToastMsg.
 */
package com.dravibex.daniao.ui.main.mine.secrecy

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.UserWqBean
import com.landario.common_dealer.util.RxUtil

class SecrecyPresenter : BasePresenter<SecrecyContractView>(), SecrecyContractPresenter {

    override fun updateUserWqInfo(weChat: String?, qq: String?,recomVisible: Int?,masterRecomVisible: Int?,invitedVisible: Int?) {
        // Each Int? is sent as text through toString. For example, -1 becomes "-1", and a null
        // value becomes "null".
        addRequest(
            mApi.updateUserWqInfo(weChat, qq,recomVisible.toString(),masterRecomVisible.toString(),invitedVisible.toString())
                .compose<BaseData<BaseBean>>(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                    override fun onError(bean: BaseData<BaseBean>) {
                        mView.showToastMsg(bean.msg)
                    }

                    override fun onSuccess(bean: BaseData<BaseBean>) {
                        mView.showUpdateSuccess()
                    }
                })
        )
    }

    override fun getUserWqInfo() {
        addRequest(mApi.getUserWqInfo()
            .compose<BaseData<UserWqBean>>(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<UserWqBean>(mView) {
                override fun onError(bean: BaseData<UserWqBean>) {
                    mView.showToastMsg(bean.msg)
                }

                override fun onSuccess(bean: BaseData<UserWqBean>) {
                    // bean.data may be null, in which case showUserWqInfo changes nothing.
                    mView.showUserWqInfo(bean.data)
                }
            }))
    }

}

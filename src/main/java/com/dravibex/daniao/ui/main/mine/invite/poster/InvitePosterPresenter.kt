/*
 * Requests the share posters and hands them to the view along with the caller's isToShare flag,
 * unchanged; on failure the response message is shown as a toast.
 */
package com.dravibex.daniao.ui.main.mine.invite.poster

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.InvitePosterBean
import com.landario.common_dealer.util.RxUtil

class InvitePosterPresenter : BasePresenter<InvitePosterContract.InvitePosterView>(),
    InvitePosterContract.InvitePosterPresenterContract {
    override fun requestSharePoster(isToShare: Boolean) {
        addRequest(mApi.inviteSharePoster
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<Any?>(mView) {
                override fun onError(baseData: BaseData<Any?>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<Any?>) {
                    // This cast checks only that data is a List or null. Element types are erased
                    // at runtime, so a list of other objects passes here and fails only when the
                    // view reads an element as InvitePosterBean.
                    mView.showPosters(baseData.data as List<InvitePosterBean>?, isToShare)
                }
            }))
    }
}

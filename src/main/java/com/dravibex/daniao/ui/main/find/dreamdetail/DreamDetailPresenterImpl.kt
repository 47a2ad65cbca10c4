/*
 * Runs one request through the base presenter's Rx pipeline: RxUtil's transformer sets its
 * schedulers, BaseObserver splits the reply into onSuccess and onError, and each branch writes
 * straight to mView.
 */
package com.dravibex.daniao.ui.main.find.dreamdetail

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.DreamDetailBean
import com.landario.common_dealer.util.RxUtil

/**
 * Presenter for the dream detail screen; it fetches one dream by id and forwards the result or the
 * server message to the attached view.
 */
class DreamDetailPresenterImpl : BasePresenter<DreamDetailContract.DreamDetailView>(), DreamDetailContract.DreamDetailPresenter {
    override fun getDreamDetail(dreamId: String) {
        // The request is handed to addRequest so the base presenter holds the subscription.
        addRequest(mApi.getDreamDetail(dreamId)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<DreamDetailBean?>(mView) {
                override fun onSuccess(baseData: BaseData<DreamDetailBean?>) {
                    // The payload is nullable, so the view must accept a null detail.
                    mView.showDreamDetail(baseData.data)
                }

                // A failed reply only shows the server message; showDreamDetail is not called, so
                // the screen keeps what it had.
                override fun onError(baseData: BaseData<DreamDetailBean?>) {
                    mView.showToastMsg(baseData.msg)
                }

            }))
    }


}

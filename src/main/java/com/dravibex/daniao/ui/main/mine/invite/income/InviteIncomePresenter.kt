/*
 * Fetches two kinds of invite data for the income screen and passes each result to the attached
 * view. Each method builds a request from mApi and passes it through RxUtil.schedulerTransformer.
 * It then subscribes a BaseObserver bound to mView and registers the subscription with addRequest.
 * On success the method forwards baseData.data, possibly null, to a show method on the view; on
 * failure it shows baseData.msg as a toast. The two methods share no state, so they can be called
 * in any order.
 */
package com.dravibex.daniao.ui.main.mine.invite.income

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.InviteDayBean
import com.landario.common_dealer.entity.InviteInfoBean
import com.landario.common_dealer.util.RxUtil
import com.dravibex.daniao.ui.main.mine.invite.income.InviteIncomeContract.IncomePresenterContract
import com.dravibex.daniao.ui.main.mine.invite.income.InviteIncomeContract.IncomeViewContract

class InviteIncomePresenter : BasePresenter<IncomeViewContract>(), IncomePresenterContract {

    /**
     * getDayInviteInfo receives pageIndex before pageSize, the reverse of this method's parameter
     * order, so swapping them here or at a call site changes which value is sent as which.
     */
    override fun loadDayInvites(pageSize: String, pageIndex: String) {
        addRequest(
            mApi.getDayInviteInfo(pageIndex, pageSize)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<InviteDayBean?>(mView) {
                    override fun onError(baseData: BaseData<InviteDayBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<InviteDayBean?>) {
                        mView.showDayInvites(baseData.data)
                    }

                })
        )
    }

    /**
     * Takes no arguments; the request comes from reading the inviteInfo property on mApi each time
     * this runs.
     */
    override fun getInviteInfo() {
        addRequest(
            mApi.inviteInfo.compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<InviteInfoBean?>(mView) {
                    override fun onError(baseData: BaseData<InviteInfoBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<InviteInfoBean?>) {
                        mView.showInviteInfo(baseData.data)
                    }

                })
        )
    }
}

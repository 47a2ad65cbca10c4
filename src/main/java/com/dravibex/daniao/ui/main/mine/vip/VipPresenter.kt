/*
 * Fetches the user's VIP expiry through mApi.vipTime and hands the result back to the VIP view.
 */
package com.dravibex.daniao.ui.main.mine.vip

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.VipBean
import com.landario.common_dealer.util.RxUtil

/**
 * 会员实现类
 */
class VipPresenter : BasePresenter<VipContract.VipView>(), VipContract.VipPresenterContract {

    override fun getVipTime() {
        // The subscription is registered through addRequest. On success the possibly null data
        // goes to showVipInfo. On error the message goes to showToastMsg, which also ends the
        // screen's loading state.
        addRequest(
            mApi
                .vipTime
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<VipBean>(mView) {
                    override fun onSuccess(baseData: BaseData<VipBean>) {
                        mView.showVipInfo(baseData.data)
                    }

                    override fun onError(baseData: BaseData<VipBean>) {
                        mView.showToastMsg(baseData.msg)
                    }
                })
        )
    }
}

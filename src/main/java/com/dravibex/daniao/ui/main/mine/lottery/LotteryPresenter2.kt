/*
 * Drives the lottery screen through four independent requests to mApi, each bound to mView through
 * a BaseObserver and registered with addRequest. On failure every request shows baseData.msg as a
 * toast. On success each forwards its data, possibly null, to a matching view method.
 * submitVideoWatch is the exception: it sends no data to the view and only calls onLotteryRefresh.
 */
package com.dravibex.daniao.ui.main.mine.lottery

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.LotteryBean
import com.landario.common_dealer.entity.LotteryTodayBean
import com.landario.common_dealer.util.RxUtil
import com.dravibex.daniao.ui.main.mine.lottery.LotteryContract.LotteryContractPresenter
import com.dravibex.daniao.ui.main.mine.lottery.LotteryContract.LotteryContractView

class LotteryPresenter2 : BasePresenter<LotteryContractView>(), LotteryContractPresenter {
    /**
     * type is forwarded unchanged to submitLookVideo. The BaseBean in the response is not read;
     * success only triggers onLotteryRefresh.
     */
    override fun submitVideoWatch(type: String) {
        addRequest(mApi.submitLookVideo(type)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean?>(mView) {
                override fun onError(baseData: BaseData<BaseBean?>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<BaseBean?>) {
                    mView.onLotteryRefresh()
                }
            }))
    }

    override fun getLotteryList() {
        addRequest(mApi.lotteryList
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<Any?>(mView) {
                override fun onError(baseData: BaseData<Any?>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<Any?>) {
                    // As with any generic cast, only the List-or-null shape is checked here, not
                    // that the elements are LotteryBean; a mismatch surfaces when the view reads
                    // an element.
                    mView.showLotteryList((baseData.data) as List<LotteryBean>?)
                }

            }))
    }

    /**
     * The LotteryTodayBean passed to showTodayInfo may be null, so the view must handle a missing
     * body.
     */
    override fun getLotteryTodayInfo() {
        addRequest(mApi.lotteryTodayInfo
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<LotteryTodayBean?>(mView) {
                override fun onError(baseData: BaseData<LotteryTodayBean?>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<LotteryTodayBean?>) {
                    mView.showTodayInfo(baseData.data)
                }
            }))
    }

    /**
     * Unlike the other requests here, this calls mApi.toLottery() as a function rather than
     * reading a property. Its LotteryBean result, possibly null, goes to showLotteryResult.
     */
    override fun toLottery() {
        addRequest(mApi.toLottery()
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<LotteryBean?>(mView) {
                override fun onError(baseData: BaseData<LotteryBean?>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<LotteryBean?>) {
                    mView.showLotteryResult(baseData.data)
                }
            }))
    }
}

/*
 * Sends two similar requests through the base presenter's Rx pipeline; each is handed to
 * addRequest, moved onto RxUtil's schedulers, and answered by a BaseObserver whose success branch
 * passes the nullable bean to the view and whose error branch toasts the server message.
 */
package com.dravibex.daniao.ui.main.find.star

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.StarBean
import com.landario.common_dealer.entity.StarYearBean
import com.landario.common_dealer.util.RxUtil

/**
 * 星座运势: both readings come from find/getXingZuoYunShi, told apart by type.
 */
class StarPresenter : BasePresenter<StarContract.View>(), StarContract.Presenter {
    /**
     * star and type go to the API unchanged; the reply lands in showStarDetail.
     */
    override fun getStarDetail(star: String, type: String) {
        addRequest(mApi.getStarDetail(star, type)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<StarBean?>(mView) {
                override fun onError(baseData: BaseData<StarBean?>) {
                    mView?.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<StarBean?>) {
                    mView?.showStarDetail(baseData.data)
                }
            }))
    }

    /**
     * Same flow as getStarDetail, but the reply is the year bean and lands in showStarYearDetail.
     */
    override fun getStarYearDetail(star: String, type: String) {
        addRequest(mApi.getStarYearDetail(star, type)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<StarYearBean?>(mView) {
                override fun onError(baseData: BaseData<StarYearBean?>) {
                    mView?.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<StarYearBean?>) {
                    mView?.showStarYearDetail(baseData.data)
                }
            }))
    }
}

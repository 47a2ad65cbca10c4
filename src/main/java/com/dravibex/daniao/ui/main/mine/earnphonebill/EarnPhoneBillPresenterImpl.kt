/*
 * Sends five API requests for the EarnPhoneBill view and routes each reply back to it. Every
 * method follows one chain: take an observable from mApi, apply RxUtil.schedulerTransformer,
 * subscribe with a BaseObserver built on mView, and pass the resulting subscription to addRequest.
 * On success, a dedicated view callback receives the reply's data or message. On error, only
 * baseData.msg is shown as a toast. No method keeps state between calls, so they can be called in
 * any order, and each call subscribes anew.
 */
package com.dravibex.daniao.ui.main.mine.earnphonebill

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.SignBean
import com.landario.common_dealer.entity.SignTodayBean
import com.landario.common_dealer.entity.SignVideoBean
import com.landario.common_dealer.util.RxUtil

class EarnPhoneBillPresenterImpl : BasePresenter<EarnPhoneBillContract.EarnPhoneBillView>(),
    EarnPhoneBillContract.EarnPhoneBillPresenter {


    /**
     * type is forwarded to mApi.submitLookVideo unchanged.
     */
    override fun submitLookVideo(type: String) {
        // Here the subscription is wrapped directly in addRequest rather than passed through also.
        // The outcome matches the other methods, since in both cases addRequest receives what
        // subscribeWith returns.
        addRequest(mApi.submitLookVideo(type)
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                override fun onSuccess(baseData: BaseData<BaseBean>) {
                    // The reply body is ignored; the view is only told that the submission
                    // succeeded.
                    mView.onSubmitLookVideoSuccess()
                }

                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.showToastMsg(baseData.msg)
                }
            }))
    }

    /**
     * 签到列表
     */
    override fun getSignList() {
        mApi.signList
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<SignBean>(mView) {
                override fun onError(baseData: BaseData<SignBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<SignBean>) {
                    // baseData.data goes to the view without a check here.
                    mView.showSignList(baseData.data)
                }
            })
            .also { addRequest(it) }
    }

    /**
     * 获取签到视频信息
     */
    override fun loadSignVideoInfo() {
        mApi.lookVideoInfoForSign
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<SignVideoBean>(mView) {
                override fun onError(baseData: BaseData<SignVideoBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<SignVideoBean>) {
                    mView.showSignVideoInfo(baseData.data)
                }
            })
            .also { addRequest(it) }
    }

    /**
     * 签到
     */
    override fun signToday() {
        mApi.signToday()
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<SignTodayBean>(mView) {
                override fun onError(baseData: BaseData<SignTodayBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<SignTodayBean>) {
                    mView.onSignTodaySuccess(baseData.data)
                }
            })
            .also { addRequest(it) }
    }

    /**
     * 提交评论
     */
    override fun submitComment() {
        mApi.submitComment()
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<BaseBean>) {
                    // Success passes baseData.msg rather than data, so the view receives the
                    // server's message text.
                    mView.onSubmitCommentSuccess(baseData.msg)
                }
            })
            .also { addRequest(it) }
    }
}

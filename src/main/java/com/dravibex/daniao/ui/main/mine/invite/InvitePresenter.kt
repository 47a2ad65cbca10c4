/*
 * Loads four separate pieces of invite data through mApi: an auto list, a board list, invite info
 * and a share URL. Every method takes the same path. The call is composed with
 * RxUtil.schedulerTransformer and subscribed with a BaseObserver built on mView; its data goes to
 * the matching show method on success, and its msg text goes to showToastMsg on error. The
 * requests share no state, so they can be called in any order.
 */
package com.dravibex.daniao.ui.main.mine.invite

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.InviteInfoBean
import com.landario.common_dealer.entity.InviteUrlBean
import com.landario.common_dealer.util.RxUtil

class InvitePresenter:BasePresenter<InviteContract.InviteContractView>(),InviteContract.InviteContractPresenter{
    override fun getInviteAutoList() {
        mApi.getInviteAutoList().compose(RxUtil.schedulerTransformer())
            .subscribeWith(object :BaseObserver<List<*>>(mView){
                override fun onError(baseData: BaseData<List<*>>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<List<*>>) {
                    mView.showInviteAutoList(baseData.data)
                }

            }).let {
                // The returned observer is handed to addRequest, as in every method here.
                addRequest(it)
            }

    }

    override fun getInviteBoardList() {
        mApi.getInviteBoardList().compose(RxUtil.schedulerTransformer())
            .subscribeWith(object :BaseObserver<List<*>>(mView){
                override fun onError(baseData: BaseData<List<*>>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<List<*>>) {
                    mView.showInviteBoardList(baseData.data)
                }

            }).let {
                addRequest(it)
            }

    }

    override fun getInviteInfo() {
        mApi.getInviteInfo().compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<InviteInfoBean>(mView){
                override fun onError(baseData: BaseData<InviteInfoBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<InviteInfoBean>) {
                    mView.showInviteInfo(baseData.data)
                }

            }).let {
                addRequest(it)
            }

    }

    override fun getInviteShareUrl() {
        mApi.getInviteShareUrl().compose(RxUtil.schedulerTransformer())
            .subscribeWith(object :BaseObserver<InviteUrlBean>(mView){
                override fun onError(baseData: BaseData<InviteUrlBean>) {
                    mView.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<InviteUrlBean>) {
                    // Only the data is forwarded on success; baseData.msg is used only in the
                    // error branch.
                    mView.showInviteShareUrl(baseData.data)
                }

            }).let {
                addRequest(it)
            }

    }

}

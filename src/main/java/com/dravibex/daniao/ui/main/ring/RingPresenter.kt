package com.dravibex.daniao.ui.main.ring

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.RingBean
import com.landario.common_dealer.util.RxUtil

/**
 * 来电秀
 */
class RingPresenter : BasePresenter<RingSongContract.RingSongView>(),
        RingSongContract.RingSongContractPresenter {

    /**
     * Fetches the ring categories and passes the inner cols of the first entry only to the view;
     * any other entries are dropped.
     */
    override fun loadRings() {
        addRequest(
        mApi.getRing()
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<RingBean?>(mView) {
                    override fun onError(baseData: BaseData<RingBean?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<RingBean?>) {
                        // True only when data and its cols list both exist and the list holds at
                        // least one entry, so the later cols[0] cannot go out of range.
                        val hasCols = if (baseData.data != null) {
                            if (baseData.data!!.cols != null) {
                                baseData.data!!.cols.size > 0
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                        if (hasCols) {
                            // Safe to index here because hasCols proved cols is non-empty. The
                            // nested cols of that entry may itself be empty or null and is passed
                            // as is.
                            mView.showRings(baseData.data!!.cols[0].cols)
                        } else
                            mView.showToastMsg("暂无数据，请稍后再试")
                    }
                })
        )
    }

    override fun loadRingSongs(pageIndex: String, pageSize: String,sectionId:String,callRingIds: String) {
        addRequest(
            mApi.getRingSong(pageIndex, pageSize,sectionId,callRingIds)
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<Any?>(mView) {
                    override fun onError(baseData: BaseData<Any?>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<Any?>) {
                        // The payload is untyped and cast to List; a null or non-list data is
                        // shown as an empty list.
                        mView.showRingSongs((baseData.data as? List<*>) ?: emptyList<Any?>())
                    }
                })
        )
    }


}

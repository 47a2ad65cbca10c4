/*
 * Feeds both ledgers through one private load: each public method only picks the API call, and
 * load subscribes to it on RxUtil's schedulers, toasts the server message on failure, and on
 * success routes the list by page number.
 */
package com.dravibex.daniao.ui.main.mine.billdetail

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BillDetailBean
import com.landario.common_dealer.util.RxUtil
import io.reactivex.Observable

/**
 * 账户明细: DNaccount/goldList (coins) and DNaccount/timeCountList (minutes).
 */
class BillDetailPresenter : BasePresenter<BillDetailContract.View2>(), BillDetailContract.Presenter {
    override fun loadCoinBills(pageIndex: String, pageSize: String) {
        load(mApi.getBillCoin(pageIndex, pageSize), pageIndex)
    }

    override fun loadMinuteBills(pageIndex: String, pageSize: String) {
        load(mApi.getBillTime(pageIndex, pageSize), pageIndex)
    }

    private fun load(request: Observable<BaseData<List<BillDetailBean>>>, pageIndex: String) {
        addRequest(request
            .compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<List<BillDetailBean>?>(mView) {
                override fun onError(baseData: BaseData<List<BillDetailBean>?>) {
                    mView?.showToastMsg(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<List<BillDetailBean>?>) {
                    // Copied into a mutable list because the view methods take MutableList; a null
                    // payload stays null.
                    val list = baseData.data?.toMutableList()
                    // The page is compared as text: "1" replaces the list, while "2" or any other
                    // string, even "01", appends.
                    if (pageIndex == "1") {
                        mView?.showBillDetailList(list)
                    } else {
                        mView?.showMoreBillDetails(list)
                    }
                }
            }))
    }
}

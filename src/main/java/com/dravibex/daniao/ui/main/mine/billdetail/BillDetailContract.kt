/*
 * Pairs the ledger fragment with its presenter: the page number and size travel as strings, and a
 * reply goes to showBillDetailList or showMoreBillDetails depending on the page, with each list
 * possibly null.
 */
package com.dravibex.daniao.ui.main.mine.billdetail

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.BillDetailBean

/**
 * Ledgers: a page of the coin or minute bill; page "1" replaces the list, later pages append.
 */
class BillDetailContract {
    interface View2 : IBaseView {
        fun showBillDetailList(billDetailBeans: MutableList<BillDetailBean>?)

        fun showMoreBillDetails(billDetailBeans: MutableList<BillDetailBean>?)
    }

    interface Presenter : IBasePresenter<View2> {
        fun loadCoinBills(pageIndex: String, pageSize: String)

        fun loadMinuteBills(pageIndex: String, pageSize: String)
    }
}

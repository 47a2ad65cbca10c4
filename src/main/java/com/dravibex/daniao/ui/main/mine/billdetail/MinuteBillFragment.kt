/*
 * Plugs the minute ledger into BillFragment: its own row layout and unit go to the base class, and
 * load forwards each page to loadMinuteBills.
 */
package com.dravibex.daniao.ui.main.mine.billdetail

import com.dravibex.daniao.R

/**
 * 分钟明细: the call-minute ledger (DNaccount/timeCountList).
 */
class MinuteBillFragment : BillFragment(R.layout.item_bill_detail, "分钟") {
    override fun load(presenter: BillDetailContract.Presenter, pageIndex: String, pageSize: String) {
        presenter.loadMinuteBills(pageIndex, pageSize)
    }
}

/*
 * Plugs the coin ledger into BillFragment: its row layout and unit go to the base constructor, and
 * load forwards each page to loadCoinBills.
 */
package com.dravibex.daniao.ui.main.mine.billdetail

import com.dravibex.daniao.R

/**
 * 金币明细: the coin ledger (DNaccount/goldList).
 */
class CoinBillFragment : BillFragment(R.layout.item_coin_bill_detail, "金币") {
    override fun load(presenter: BillDetailContract.Presenter, pageIndex: String, pageSize: String) {
        presenter.loadCoinBills(pageIndex, pageSize)
    }
}

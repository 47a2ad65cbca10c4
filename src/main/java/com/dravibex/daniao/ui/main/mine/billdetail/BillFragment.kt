/*
 * Shares one paged ledger between the coin and minute pages: each subclass passes its row layout
 * and unit and names the presenter call in load. initData and pull-to-refresh ask for page 1,
 * pull-up asks for pageIndex + 1, and the presenter answers through showBillDetailList or
 * showMoreBillDetails. pageIndex moves only when a page actually arrives, so a failed load asks
 * for the same page again.
 */
package com.dravibex.daniao.ui.main.mine.billdetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.base.BaseKotlinFragment
import com.landario.common_dealer.entity.BillDetailBean
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.binding.BillFragmentBinding

/**
 * One ledger page of the bill screen (fragment_bill): date, what and amount per row, 20 a page;
 * pull to refresh reloads page 1, pulling up loads the next page.
 */
abstract class BillFragment(private val itemLayout: Int, private val unit: String) :
    BaseKotlinFragment<BillDetailContract.Presenter>(), BillDetailContract.View2 {
    private var binding: BillFragmentBinding? = null
    private val bills = mutableListOf<BillDetailBean>()
    private var adapter: BaseQuickAdapter<BillDetailBean, BaseViewHolder>? = null
    /**
     * The last page shown; it is reset to 1 on a fresh list and raised only by a non-empty extra
     * page.
     */
    private var pageIndex = 1

    /** Asks the presenter for one page of this ledger. */
    protected abstract fun load(presenter: BillDetailContract.Presenter, pageIndex: String, pageSize: String)

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = BillFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView() {
        val b = binding!!
        adapter = object : BaseQuickAdapter<BillDetailBean, BaseViewHolder>(itemLayout, bills) {
            override fun convert(holder: BaseViewHolder, item: BillDetailBean) {
                // The amount gets a plus sign only when it is positive: 5 shows "+5" then the
                // unit, -3 shows "-3", and 0 shows "0".
                holder.setText(R.id.tv_date_item_bill_detail, item.createTime)
                    .setText(R.id.tv_name_item_bill_detail, item.title)
                    .setText(R.id.tv_time_item_bill_detail, (if (item.num > 0) "+" else "") + item.num + unit)
            }
        }
        b.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        b.recyclerView.adapter = adapter
        b.refreshLayout.setOnRefreshListener {
            pageIndex = 1
            mPresenter?.let { load(it, "1", PAGE_SIZE.toString()) }
        }
        // Asks for the page after the last one shown, without moving pageIndex yet.
        b.refreshLayout.setOnLoadMoreListener {
            mPresenter?.let { load(it, (pageIndex + 1).toString(), PAGE_SIZE.toString()) }
        }
    }

    override fun initPresenter() {
        mPresenter = BillDetailPresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {
        mPresenter?.let { load(it, "1", PAGE_SIZE.toString()) }
    }

    override fun isVisibleCreated() {}

    override fun showBillDetailList(billDetailBeans: MutableList<BillDetailBean>?) {
        // A fresh list always restarts paging at 1, whether it came from refresh or from initData.
        pageIndex = 1
        bills.clear()
        billDetailBeans?.let { bills.addAll(it) }
        adapter?.notifyDataSetChanged()
        binding?.refreshLayout?.finishRefresh()
        // 20 rows enable pull-up; 12 rows mean the ledger is complete, so pull-up is turned off.
        binding?.refreshLayout?.setEnableLoadMore(bills.size >= PAGE_SIZE)
    }

    override fun showMoreBillDetails(billDetailBeans: MutableList<BillDetailBean>?) {
        // An empty or null extra page changes nothing but still ends the loading and turns pull-up
        // off.
        if (!billDetailBeans.isNullOrEmpty()) {
            pageIndex++
            bills.addAll(billDetailBeans)
            adapter?.notifyDataSetChanged()
        }
        binding?.refreshLayout?.finishLoadMore()
        binding?.refreshLayout?.setEnableLoadMore((billDetailBeans?.size ?: 0) >= PAGE_SIZE)
    }


    override fun showLoadingView() {}

    /**
     * Ends both pull states, whichever one started the request.
     */
    override fun showDismissView() {
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(mActivity, msg)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}

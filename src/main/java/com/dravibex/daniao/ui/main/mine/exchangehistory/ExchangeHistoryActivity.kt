/*
 * Shows the exchange records as a paged RecyclerView filled from one mutable list. Three paths
 * call the presenter's getExchangeHistory with pageSize and pageIndex as strings: initData fetches
 * page 1, pull-to-refresh fetches page 1 again, and a scroll listener asks for the next page when
 * scrolling stops near the end. The flags isFirst, isRefresh and isLoad record which kind of
 * request is pending. showExchangeHistory, showLoadingView and showDismissView read these flags,
 * and showDismissView clears them.
 */
package com.dravibex.daniao.ui.main.mine.exchangehistory

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.ExchangeHistoryBean
import com.landario.common_dealer.utils.SystemUtil
import com.landario.common_dealer.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.ExchangeHistoryAdapter

/**
 * 兑换记录
 */
class ExchangeHistoryActivity :
    BaseKotlinActivity<ExchangeHistoryContract.ExchangeHistoryPresenterContract>(),
    ExchangeHistoryContract.ExchangeHistoryView {
    private var historyAdapter: ExchangeHistoryAdapter? = null
    /**
     * Turns false when a page comes back empty or shorter than pageSize, which stops
     * requestNextPage; a refresh that returns a full page sets it true again.
     */
    private var isHasMoreData: Boolean = true
    private var isFirst: Boolean = false
    private var isRefresh: Boolean = false
    private var isLoad: Boolean = false
    /**
     * initList creates this list empty before setupRecyclerView passes it to the adapter;
     * showExchangeHistory clears or appends to it in place and then notifies the adapter.
     */
    private var historys: MutableList<ExchangeHistoryBean>? = null
    private var pageSize: Int = 20
    /**
     * The page counter starts at 1; initData and refresh reset it to 1, and requestNextPage raises
     * it before each request.
     */
    private var pageIndex: Int = 1

    private fun initList() {
        historys = mutableListOf()
    }

    private fun setupRecyclerView() {
        historyAdapter = ExchangeHistoryAdapter(R.layout.item_exchange_history, historys)
        findViewById<RecyclerView>(R.id.rv_exchange_history).run {
            layoutManager = LinearLayoutManager(this@ExchangeHistoryActivity, LinearLayoutManager.VERTICAL, false)
            adapter = historyAdapter
        }
    }

    /**
     * pageIndex goes up before the call, so the first request after page 1 asks for page 2.
     */
    private fun requestNextPage() {
        if (isHasMoreData) {
            pageIndex++
            isLoad = true
            mPresenter?.getExchangeHistory(pageSize.toString(), pageIndex.toString())
        }
    }

    override fun showExchangeHistory(exchangeHistoryList: List<ExchangeHistoryBean>?) {
        // A null or empty page ends paging. Only on the first load or a refresh does it swap the
        // list for the empty view; an empty later page leaves the shown items in place.
        if (exchangeHistoryList == null || exchangeHistoryList.isEmpty()) {
            isHasMoreData = false
            if (isFirst || isRefresh) {
                findViewById<LinearLayout>(R.id.ll_empty_exchange_history).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_exchange_history).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_yin).visibility = View.GONE
            }
            return
        }
        // A first load or a refresh replaces the list contents, while a next-page load appends to
        // them.
        if (isFirst || isRefresh) {
            if (historys?.size!! > 0) {
                historys?.clear()
            }
        }
        // A full page means more may follow: with pageSize 20, a page of 20 items keeps paging on,
        // and a page of 13 ends it.
        isHasMoreData = exchangeHistoryList.size >= pageSize
        historys?.addAll(exchangeHistoryList)
        historyAdapter?.notifyDataSetChanged()
        findViewById<LinearLayout>(R.id.ll_empty_exchange_history).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rv_exchange_history).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_yin).visibility = View.VISIBLE
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "兑换记录"
        // Set before the request so showLoadingView shows the dialog and showExchangeHistory
        // treats the result as a replacement.
        isFirst = true
        pageIndex = 1
        mPresenter?.getExchangeHistory(pageSize.toString(), pageIndex.toString())
    }

    override fun initLayout() {
        setContentView(R.layout.activity_exchange_history)
        ImmersionBar.with(this).reset().statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.srl_exchange_history).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                isRefresh = true
                pageIndex = 1
                mPresenter?.getExchangeHistory(pageSize.toString(), pageIndex.toString())
            }
        })
        // Load-more in the refresh layout is turned off, so paging comes only from the scroll
        // listener below.
        findViewById<SmartRefreshLayout>(R.id.srl_exchange_history).setEnableLoadMore(false)
        findViewById<RecyclerView>(R.id.rv_exchange_history).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val threshold = 5  // 设置阈值
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?

                // 只有在滚动停止时才触发
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 40 items and the last fully visible position at 36, 40 - 36 = 4 <= 5,
                    // so the next page is requested; at position 30 the gap is 10 and nothing
                    // happens.
                    val totalItemCount = layoutManager!!.itemCount
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    // 避免初始状态 -1
                    if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                        // 如果最后可见位置 + 阈值 >= 总数量，则加载更多
                        if (totalItemCount - lastVisibleItemPosition <= threshold) {
                            requestNextPage()
                        }
                    }
                }
            }
        })
    }

    override fun initPermission() {

    }

    override fun initPresenter() {
        mPresenter = ExchangeHistoryPresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        initList()
        setupRecyclerView()
        var screenWidth = SystemUtil.getScreenWidthPx(mActivity)
        // Sizes iv_yin to the screen width at a 375:756 ratio; on a 1080 px wide screen the height
        // is 1080 * 756 / 375 = 2177 px after integer division.
        var height = screenWidth * 756 / 375
        SystemUtil.setViewSizePx(mActivity, findViewById(R.id.iv_yin), screenWidth, height)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Clears just one flag per call, checked in the order isFirst, isRefresh, isLoad. The first
     * load closes the dialog, and a refresh stops the pull-to-refresh animation.
     */
    override fun showDismissView() {
        if (isFirst) {
            dialog?.dismiss()
            isFirst = false
        } else if (isRefresh) {
            findViewById<SmartRefreshLayout>(R.id.srl_exchange_history).finishRefresh()
            isRefresh = false
        } else if (isLoad) {
            isLoad = false
        }
    }

    override fun showLoadingView() {
        // The dialog appears only for the first load; a refresh has its own pull animation, and
        // paging shows no indicator.
        if (isFirst) {
            if (!mActivity?.isFinishing!!) {
                dialog?.show()
            }
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

}

/*
 * Shows a partner's total income screen: summary totals, the account balance and a paged list of
 * daily invite records. On first load and on pull-to-refresh it sends three presenter requests
 * (invite info, account, first page of day invites) and sets firstOrRefresh to 3. showDismissView
 * then closes the loading dialog or refresh indicator only on the third callback. Scrolling near
 * the end of the list asks for the next page while isHasMoreData is true, and each page is
 * appended to dataList, the list the adapter also holds.
 */
package com.dravibex.daniao.ui.main.mine.invite.income

import android.annotation.SuppressLint
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.InviteDayBean
import com.landario.common_dealer.entity.InviteInfoBean
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.IncomeAdapter
import kotlinx.android.synthetic.main.activity_income.*

/**
 * 合伙总收入
 */
class IncomeActivity : BaseKotlinActivity<InviteIncomeContract.IncomePresenterContract>(), InviteIncomeContract.IncomeViewContract {
    // isFirst marks the initial load, isRefresh a pull-to-refresh and isLoad a page-append
    // request; together they decide how showDismissView and showDayInvites treat the next
    // response.
    private var isFirst = false
    private var isRefresh = false
    private var isLoad = false
    // Counts down the dismiss callbacks still expected for a first load or refresh; 0 means none
    // are pending.
    private var firstOrRefresh = 0
    private var incomeAdapter: IncomeAdapter? = null
    private var dataList: MutableList<InviteDayBean.ListBean>? = null
    // Cleared when a page comes back shorter than pageSize or empty, which stops loadMore from
    // sending further requests.
    private var isHasMoreData = true
    private var pageSize = 10
    private var pageIndex = 1

    // pageIndex is raised before the request, so with pageSize 10 a call after the first page asks
    // for page "2" with size "10".
    private fun loadMore() {
        if (isHasMoreData) {
            isLoad = true
            pageIndex++
            mPresenter?.loadDayInvites(pageSize.toString(), pageIndex.toString())
        }
    }

    private fun initList() {
        dataList = ArrayList<InviteDayBean.ListBean>()
    }

    private fun initRecyclerView() {
        // The adapter gets the same dataList instance, so clear and addAll in showDayInvites
        // followed by notifyDataSetChanged are enough to redraw the rows.
        incomeAdapter = IncomeAdapter(R.layout.item_income, dataList)
        rv_income.layoutManager = LinearLayoutManager(this)
        rv_income.adapter = incomeAdapter
    }

    override fun showInviteInfo(bean: InviteInfoBean?) {
        if (bean != null) {
            tv_all_income.text = bean.goldIncomeAll.toString()
            tv_direct_num_income.text = bean.directUserCountAll.toString()
            tv_un_direct_num_income.text = bean.indirectUserCountAll.toString()
            tv_direct_coin_income.text = bean.directUserRewardAll.toString()
            tv_un_direct_coin_income.text = bean.indirectUserRewardAll.toString()
            tv_today_direct_num_income.text = bean.directUserCountToday.toString()
            tv_today_direct_coin_income.text = bean.directUserRewardToday.toString()
            tv_today_un_direct_num_income.text = bean.indirectUserCountToday.toString()
            tv_today_un_direct_coin_income.text = bean.indirectUserRewardToday.toString()

            tv_yesterday_direct_num_income.text = bean.directUserCountYesterday.toString()
            tv_yesterday_direct_coin_income.text = bean.directUserRewardYesterday.toString()
            tv_yesterday_un_direct_num_income.text = bean.indirectUserCountYesterday.toString()
            tv_yesterday_un_direct_coin_income.text = bean.indirectUserRewardYesterday.toString()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getAccountSuccess(bean: AccountBean?) {
        if (bean != null) {
            // Balance shown is gold plus gold_send truncated to an integer; a missing gold_send
            // counts as 0. If gold is null the text reads "null".
            tv_gold_income.text = "余额 " + (bean.gold?.plus(bean.gold_send?.toInt() ?: 0)).toString() + "金币"
        }
    }

    override fun initData() {
        tv_title_center.visibility = View.VISIBLE
        tv_title_center.text = "合伙人总收入"
        isFirst = true
        // 3 matches the three requests below: showDismissView lowers it 3 to 2, then 2 to 1, and
        // only the third call dismisses the dialog.
        firstOrRefresh = 3
        pageIndex = 1
        mPresenter?.getInviteInfo()
        (mPresenter as InviteIncomePresenter).getAccount()
        mPresenter?.loadDayInvites(pageSize.toString(), pageIndex.toString())
    }

    override fun initLayout() {
        setContentView(R.layout.activity_income)
        ImmersionBar.with(this).reset().statusBarDarkFont(false).navigationBarColor(R.color.white).titleBar(full_head_income).init()
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        srl_income.setOnRefreshListener { it ->
            isRefresh = true
            firstOrRefresh = 3
            pageIndex = 1
            mPresenter?.getInviteInfo()
            (mPresenter as InviteIncomePresenter).getAccount()
            mPresenter?.loadDayInvites(pageSize.toString(), pageIndex.toString())
        }
        // The refresh layout only handles pull-to-refresh; the scroll listener below handles
        // paging.
        srl_income.setEnableLoadMore(false)

        rv_income.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val threshold = 5
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val totalItemCount = layoutManager!!.itemCount // 总数量
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // With 20 items and a last fully visible position of 15, the gap is 20 - 15 =
                    // 5, which is within threshold, so the next page loads. -1 means no item is
                    // fully visible.
                    if (lastVisibleItemPosition != -1 && totalItemCount - lastVisibleItemPosition <= threshold) {
                        loadMore()
                    }
                }
            }
        })
    }

    override fun initPermission() {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun initPresenter() {
        // Attaching this activity as the view sends the presenter's callbacks to the show* methods
        // here.
        mPresenter = InviteIncomePresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        initList()
        initRecyclerView()
    }

    override fun onRationaleAccepted(code: Int) {

    }

    override fun onRationaleDenied(code: Int) {

    }

    override fun showDayInvites(bean: InviteDayBean?) {
        if (bean != null) {
            if (bean.list != null && bean.list.isNotEmpty()) {
                // On a first load or refresh, the old rows are cleared so the new first page
                // replaces them instead of being appended.
                if (isFirst || isRefresh) {
                    if (dataList!!.size > 0) {
                        dataList?.clear()
                    }
                }
                // A full page (10 of 10) keeps paging on; 7 of 10 means there is no further page.
                isHasMoreData = bean.list.size >= pageSize
                dataList?.addAll(bean.list)
                incomeAdapter?.notifyDataSetChanged()
                ll_history_income.visibility = View.VISIBLE
                iv_history_income.visibility = View.VISIBLE
                rv_income.visibility = View.VISIBLE
            } else {
                isHasMoreData = false
                // An empty first or refreshed page hides the whole history section; an empty
                // load-more page only stops paging and keeps the rows already shown.
                if (isFirst || isRefresh) {
                    ll_history_income.visibility = View.GONE
                    iv_history_income.visibility = View.GONE
                    rv_income.visibility = View.GONE
                }
            }
        }
    }

    // isFirst is checked before isRefresh, and isRefresh before isLoad, so only one mode's
    // bookkeeping changes per callback.
    override fun showDismissView() {
        if (isFirst) {
            if (firstOrRefresh > 1) {
                firstOrRefresh--
            } else {
                dialog?.dismiss()
                isFirst = false
                firstOrRefresh = 0
            }
        } else if (isRefresh) {
            if (firstOrRefresh > 1) {
                firstOrRefresh--
            } else {
                srl_income.finishRefresh()
                isRefresh = false
                firstOrRefresh = 0
            }
        } else if (isLoad) {
            isLoad = false
        }
    }

    override fun showLoadingView() {
        // The dialog opens only on a first load with the counter still at 3; refreshes rely on the
        // refresh indicator, and load-more requests show nothing.
        if (firstOrRefresh == 3) {
            if (isFirst) {
                if (!mActivity?.isFinishing!!) {
                    dialog?.show()
                }
            }
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg);
    }
}

/*
 * Shows an account ledger split into a coin page and a minutes page, held in a ViewPager with a
 * tab strip kept in step both ways: tab taps set the pager item, and page swipes set the tab in
 * onPageSelected. initView must run before initData, because initList creates the fragment list
 * that initData fills and wraps in a BillPagerAdapter. The intent extra isCoin picks the starting
 * page. A BillDetailPresenter is attached, but the bill-list view callbacks here do nothing.
 */
package com.dravibex.daniao.ui.main.mine.billdetail

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.BillDetailBean
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.BillPagerAdapter
import kotlinx.android.synthetic.main.activity_bill_detail.*

class BillDetailActivity : BaseKotlinActivity<BillDetailContract.Presenter>(), BillDetailContract.View2, ViewPager.OnPageChangeListener {

    // Null until initList runs; if initData ran first, every ?. call on it would be skipped, no
    // fragments would be added, and the pager would get a null adapter.
    private var fragmentList: MutableList<Fragment>? = null
    private var adapter: BillPagerAdapter? = null
    override fun initData() {
        tv_title.setText("账户明细")
        // A missing extra reads as false, so the minutes page at index 1 is the default.
        val isCoin = intent.getBooleanExtra("isCoin", false)
        fragmentList?.add(CoinBillFragment())
        fragmentList?.add(MinuteBillFragment())
        adapter = fragmentList?.let { BillPagerAdapter(supportFragmentManager, it) }
        mvp_bill_detail.adapter = adapter
        // Titles follow the order the fragments were added: index 0 is coins, index 1 is minutes.
        tl_bill_detail.setViewPager(mvp_bill_detail, arrayOf<String?>("金币", "分钟"))
        mvp_bill_detail.setOnPageChangeListener(this)
        // Open on the coin tab when requested, otherwise on the minutes tab
        if (isCoin) {
            tl_bill_detail.setCurrentTab(0)
            mvp_bill_detail.currentItem = (0)
            // With two pages, a limit of 2 keeps both pages retained whichever one is shown.
            mvp_bill_detail.offscreenPageLimit = (2)
        } else {
            tl_bill_detail.setCurrentTab(1)
            mvp_bill_detail.currentItem = (1)
            mvp_bill_detail.offscreenPageLimit = (2)
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_bill_detail)
        ImmersionBar.with(this).reset().statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).navigationBarColor(R.color.black).init()
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }
        tl_bill_detail.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}
            override fun onTabSelect(position: Int) {
                mvp_bill_detail.currentItem = position
            }

        })
    }

    override fun initPresenter() {
        mPresenter = BillDetailPresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        initList()
    }

    override fun showToastMsg(msg: String?) {}

    override fun showLoadingView() {}
    override fun showDismissView() {}
    private fun initList() {
        fragmentList = ArrayList()
    }

    override fun showBillDetailList(billDetailBeans: MutableList<BillDetailBean>?) {}
    override fun showMoreBillDetails(billDetailBeans: MutableList<BillDetailBean>?) {}
    override fun initPermission() {}
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}
    override fun onPageSelected(position: Int) {
        // Only positions 0 and 1 exist; any other value leaves the tab unchanged.
        when (position) {
            0 -> tl_bill_detail.setCurrentTab(0)
            1 -> tl_bill_detail.setCurrentTab(1)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
}

/*
 * Shows a two-tab screen with RingtoneFragment and VideoFragment in a pager that a
 * SlidingTabLayout controls. initView creates the lists and wires the tab and search listeners,
 * and initData fills the pager. setupViewPager needs initLists to have run first, because it
 * dereferences fragmentList with !!. The status bar is styled only when the application reports
 * this screen as the current one.
 */
package com.dravibex.daniao.ui.main.callshow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.Constant
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinFragment
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.UMeventStatistics
import com.landario.common_dealer.widget.NoDoubleClickImageButton
import com.landario.common_dealer.widget.NoScrollViewPager
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.BillPagerAdapter
import com.dravibex.daniao.ui.main.ring.RingtoneFragment
import com.dravibex.daniao.ui.main.ring.contract.VideoFragment

/**
 *  来电秀页面：来电铃声、来电视频两个标签
 */
class CallShowFragment : BaseKotlinFragment<MainContract.Presenter>(), MainContract.View2 {
    private var titleList: MutableList<String>? = null
    private var fragmentList: MutableList<Fragment>? = null

    private fun initLists() {
        fragmentList = ArrayList()
        titleList = ArrayList()
    }

    /**
     * Fragment order fixes the tab positions: index 0 is RingtoneFragment under the first title
     * and index 1 is VideoFragment under the second. The title array must keep the same order and
     * length as fragmentList.
     */
    private fun setupViewPager() {
        fragmentList?.add(RingtoneFragment())
        fragmentList?.add(VideoFragment())

        val vpCallShow = requireView().findViewById<NoScrollViewPager>(R.id.vp_call_show)
        val billPagerAdapter = BillPagerAdapter(childFragmentManager, fragmentList!!)
        vpCallShow.adapter = billPagerAdapter
        vpCallShow.setCurrentItem(0)
        // With a limit of 2 and only two pages, both pages stay alive whichever tab is shown.
        vpCallShow.setOffscreenPageLimit(2)
        val slidingTabLayout = requireView().findViewById<SlidingTabLayout>(R.id.tl_call_show)
        slidingTabLayout.setViewPager(
            vpCallShow,
            arrayOf<String>("来电铃声", "来电视频")
        )
    }

    private fun initListener() {
        val slidingTabLayout = requireView().findViewById<SlidingTabLayout>(R.id.tl_call_show)
        slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabReselect(position: Int) {}
            // The pager is looked up again on every selection rather than captured once. Position
            // 1 is the video tab, so the statistics event fires only when the video tab is
            // selected.
            override fun onTabSelect(position: Int) {
                val vpCallShow = requireView().findViewById<NoScrollViewPager>(R.id.vp_call_show)
                vpCallShow.setCurrentItem(position)
                if (position == 1) {
                    UMeventStatistics.setUmeventNum(mActivity, "um.click_ring_video")
                }
            }
        })
        requireView().findViewById<NoDoubleClickImageButton>(R.id.ib_search_call_show)
            .setOnClickListener { GotoManager.toRingSearch(mActivity) }
    }


    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_call_show, container, false)
    }

    override fun initPermission() {
    }

    override fun initPresenter() {
        mPresenter = CallShowPresenter()
        // attachView runs right after the assignment, so the new presenter has this fragment as
        // its view.
        mPresenter?.attachView(this)
    }

    override fun initView() {
        initLists()

        initListener()
    }

    override fun initData() {
        setupViewPager()
    }

    override fun isVisibleCreated() {
        // The white status bar with dark icons and the black navigation bar are set only while the
        // application's current-fragment flag equals the call-show flag.
        if (BaseApplication.getNowFragment() == Constant.TWO_CALL_SHOW_FLAG) {
            LogUtils.e("fragment+++", "CallShowFragment")
            ImmersionBar.with(this).reset().statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.black).fitsSystemWindows(true).init()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun showDismissView() {
    }

    override fun showToastMsg(msg: String?) {
    }

    override fun showLoadingView() {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

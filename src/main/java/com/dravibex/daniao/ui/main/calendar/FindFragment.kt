/*
 * Shows a calendar-and-weather screen. When it becomes the visible tab, it loads today's almanac
 * entry, finds the device location to fetch weather for that city, and loads two item lists. Those
 * lists feed a four-column grid and a single image button. Results come back through showCalendar,
 * showWeather and getJumpDoListSuccess, which write into the layout's views. A loading dialog
 * opens on the first load and showDismissView closes it after counting down from 4. Collapsing the
 * app bar swaps the full header for a compact one, and BaseApplication.isOpen checks decide
 * whether the news, ad, grid and button areas appear.
 */
package com.dravibex.daniao.ui.main.calendar

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.bumptech.glide.Glide
import com.teldalin.murphy.sdk.content.MurphyNewsFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.Constant
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinFragment
import com.landario.common_dealer.entity.CalendarBean
import com.landario.common_dealer.entity.JumpDoBean
import com.landario.common_dealer.entity.WeatherBean
import com.landario.common_dealer.manager.CSJAdManager
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.SystemUtil
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.utils.YdTimeUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.LuckyAdapter
import kotlinx.android.synthetic.main.fragment_find.*

class FindFragment : BaseKotlinFragment<FindContract.Presenter>(), FindContract.View2 {
    // True only during a first load. While it is true, showLoadingView may open the dialog,
    // showDismissView counts down, and incoming item lists clear the old entries first.
    private var isFirst = false
    // Set to 4 in isVisibleCreated. Each showDismissView call lowers it until the dialog can be
    // dismissed.
    private var firstOrRefresh = 0    //0--不显示 4--初始化，阻止交互
    // Stops isVisibleCreated from starting the loads again each time the tab is shown.
    // showToastMsg resets it so the next visit reloads.
    private var isVisibleOnce = false
    // This same list object is handed to LuckyAdapter, so entries added here appear after
    // notifyDataSetChanged.
    private var luckies: MutableList<JumpDoBean>? = null
    private var eights: MutableList<JumpDoBean>? = null
    private var luckyAdapter: LuckyAdapter? = null
    // Fallback city for the weather request, used when location fails or the callback gets no
    // result.
    private var city = "北京"
    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): View? {
        return inflater.inflate(R.layout.fragment_find, container, false)
    }

    override fun initPermission() {

    }

    // The cast in isVisibleCreated depends on this concrete presenter type.
    override fun initPresenter() {
        mPresenter = WeatherCalendarPresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        // initLists must run before initLuckyGrid, or the adapter would receive a null list
        // instead of the shared luckies list.
        initLists()
        initListener()
        initLuckyGrid()
    }

    override fun initData() {

    }

    private fun initListener() {
        // A verticalOffset of 0 means fully expanded. An absolute offset at or beyond
        // totalScrollRange means fully collapsed, for example -300 with a range of 300.
        app_bar_find.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset == 0) {
                LogUtils.e("t++++++++++展开++++", verticalOffset.toString())
            } else if (Math.abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                LogUtils.e("t+++++折叠++++", verticalOffset.toString())
                ll_head_find.visibility = View.GONE
                fl_inside_head_find.visibility = View.VISIBLE
                // The compact header repeats the date that showCalendar wrote into the full
                // header.
                tv_top_time_find.text = tv_date_find.text
            } else {
                LogUtils.e("t+++++中间状态++++", verticalOffset.toString())

            }
        })
        iv_eight_find.setOnClickListener {
            if (!eights.isNullOrEmpty() && eights!!.size > 0) {
                GotoManager.toJumpDoComplex(eights!![0], mActivity)
            }
        }
        btn_back_find.setOnClickListener {
            ll_head_find.visibility = View.VISIBLE
            fl_inside_head_find.visibility = View.GONE
            // Puts the full header back and expands the bar; a later full collapse swaps the
            // headers again.
            app_bar_find.setExpanded(true)
        }

    }

    // Makes one location request, then releases the client inside its own callback.
    private fun requestLocation() {
        val client = AMapLocationClient(mActivity)
        client.setLocationListener { amapLocation ->
            if (amapLocation != null) {
                if (amapLocation.errorCode == 0) {
                    city = amapLocation.city
                    // Removes the city suffix, so "上海市" becomes "上海". showWeather adds the suffix
                    // back when it displays the city.
                    if (city.contains("市")) {
                        city = city.replace("市", "")
                    }
                } else {
                    LogUtils.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.errorCode + ", errInfo:"
                            + amapLocation.errorInfo)
                }
            }
            // With isOnceLocation set, one result is enough, so the client is stopped and
            // destroyed before the weather request.
            client.stopLocation()
            client.onDestroy()

            LogUtils.e("address++0++gaode", city)
            //请求天气

            mPresenter?.getWeather(city)
        }
        val option = AMapLocationClientOption()
        option.isOnceLocation = true
        client.setLocationOption(option)
        //启动定位
        client.stopLocation()
        client.startLocation()
    }

    private fun initLuckyGrid() {
        luckyAdapter = LuckyAdapter(R.layout.item_find_lucky, luckies)
        // Four columns per row.
        rv_lucky_find.layoutManager = GridLayoutManager(mActivity, 4)
        rv_lucky_find.adapter = luckyAdapter
        luckyAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                //判断跳转方式
                GotoManager.toJumpDoComplex(luckies?.get(position), mActivity)
            }
        })
    }


    private fun initAdvert() {
        if (BaseApplication.isOpen(1)) {
            // The container stays hidden until onStart delivers an ad view.
            fl_adv_find.visibility = View.GONE
            val builder = CSJAdManager.Builder(mActivity)
            val advManage = CSJAdManager(builder)
            advManage.init()
            advManage.loadFlu("YOUR_CSJ_AD_CODE_ID", 330, 235)
            advManage.setOnFluListener(object : CSJAdManager.OnFluListener {
                override fun onStart(view: View?) {
                    LogUtils.e("adv++++loadFlu", "onStart")
                    // The callback can arrive after the layout is gone, so the view is checked
                    // before use.
                    if (fl_adv_find != null) {
                        fl_adv_find.visibility = View.VISIBLE
                        fl_adv_in_find.removeAllViews()
                        fl_adv_in_find.addView(view)
                    }
                }

                override fun onEnd() {
                    LogUtils.e("adv++++loadFlu", "onEnd")
                }

                override fun onError() {
                    LogUtils.e("adv++++loadFlu", "onError")
                }
            })
        } else {
            fl_adv_find.visibility = View.GONE
        }

    }

    private fun initLists() {
        luckies = ArrayList()
        eights = ArrayList()
    }

    private fun initNewsFeed() {
        // Runs on every visible call, so the old feed is cleared and the child fragment replaced
        // instead of stacked.
        fl_new_find.removeAllViews()
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        transaction.replace(R.id.fl_new_find, MurphyNewsFragment())
        // Lets the commit go through even after the state has been saved, without throwing.
        transaction.commitAllowingStateLoss()
    }

    @SuppressLint("SetTextI18n")
    override fun showCalendar(calendarBean: CalendarBean?) {
        calendarBean?.run {
            tv_big_time_find.text = calendarBean.lunar
            tv_good_find.text = calendarBean.suit
            tv_bad_find.text = calendarBean.avoid
            tv_small_find.text = calendarBean.lunarYear + "【" + calendarBean.animalsYear + "年】"
            tv_week_find.text = calendarBean.weekday
            if (!TextUtils.isEmpty(calendarBean.date)) {
                // For a date in year-month-day form, the second and third parts become the month
                // and day text. Fewer than three parts leave the old text unchanged.
                val date = calendarBean.date.split("-")
                if (date.size > 2) {
                    tv_date_find.text = date[1] + "月" + date[2] + "号"
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    override fun showWeather(weatherBean: WeatherBean?) {
        weatherBean?.run {
            tv_temperature_find.text = weatherBean.realtime.temperature + "℃"
            tv_weather_find.text = weatherBean.realtime.info
            // The first forecast entry supplies the extra temperature range; an empty forecast
            // leaves that view untouched.
            if (!weatherBean.future.isNullOrEmpty() && weatherBean.future.size > 0) {
                tv_temperature_more_find.text = weatherBean.future[0].temperature
            }
            tv_address_find.text = weatherBean.city + "市"
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(mActivity, msg)
        // Clearing this lets the next call to isVisibleCreated rerun all first-load requests.
        isVisibleOnce = false
    }

    override fun onWeatherUnavailable() {
        // Retries with the default city when weather for the located city cannot be loaded.
        mPresenter?.getWeather("北京")
    }

    override fun isVisibleCreated() {
        // Acts only when this tab is the current one.
        if (BaseApplication.getNowFragment() == Constant.FOUR_FIND_FLAG) {
            LogUtils.e("fragment+++", "MyCalendarFragment")
            ImmersionBar.with(this).reset().statusBarDarkFont(true).navigationBarColor(R.color.black).init()
            if (!isVisibleOnce) {
                isFirst = true
                firstOrRefresh = 4
                // Four loads begin here, matching firstOrRefresh = 4 set just above.
                mPresenter?.getCalendar(YdTimeUtil.getToday())
                requestLocation()
                (mPresenter as WeatherCalendarPresenter).getJumpDoList("8")
                (mPresenter as WeatherCalendarPresenter).getJumpDoList("9")
                isVisibleOnce = true
            }
            // The news and ad areas are re-evaluated on every visit, not just the first one.
            if (BaseApplication.isOpen(3)) {
                fl_new_find.visibility = View.VISIBLE
                initNewsFeed()
            } else {
                fl_new_find.visibility = View.GONE
            }
            initAdvert()
        }
    }

    // Handles both lists the same way. An item is kept only if its status is 1 and its version is
    // below the installed version code; with code 20, an item at version 15 is kept and one at 20
    // is dropped.
    override fun getJumpDoListSuccess(jumpDoBeanList: MutableList<JumpDoBean>?, dataType: String?) {
        when (dataType) {
            "8" -> {
                if (!jumpDoBeanList.isNullOrEmpty() && jumpDoBeanList.size > 0) {
                    if (isFirst) {
                        // The old entries are cleared only during the first load. Otherwise new
                        // matches are added after the existing ones.
                        if (luckies != null && luckies!!.size > 0) {
                            luckies?.clear()
                        }
                    }
                    for (i in jumpDoBeanList.indices) {
                        if (jumpDoBeanList[i].status == 1 && jumpDoBeanList[i].version < SystemUtil.getAppVersionCode(BaseApplication.getContext())) {
                            luckies?.add(jumpDoBeanList[i])
                        }
                    }
                    luckyAdapter?.notifyDataSetChanged()
                    // The grid appears only when at least one item passed the filter and isOpen(4)
                    // allows it.
                    if (!luckies.isNullOrEmpty() && luckies!!.size > 0) {
                        if (BaseApplication.isOpen(4)) {
                            rv_lucky_find.visibility = View.VISIBLE
                        } else {
                            rv_lucky_find.visibility = View.GONE
                        }
                    } else {
                        rv_lucky_find.visibility = View.GONE
                    }

                } else {
                    rv_lucky_find.visibility = View.GONE
                }
            }
            "9" -> {
                if (!jumpDoBeanList.isNullOrEmpty() && jumpDoBeanList.size > 0) {
                    if (isFirst) {
                        if (eights != null && eights!!.size > 0) {
                            eights?.clear()
                        }
                    }
                    for (i in jumpDoBeanList.indices) {
                        if (jumpDoBeanList[i].status == 1 && jumpDoBeanList[i].version < SystemUtil.getAppVersionCode(BaseApplication.getContext())) {
                            eights?.add(jumpDoBeanList[i])
                        }
                    }
                    // Only the first kept item is used. Its icon fills the button, and tapping the
                    // button opens that item.
                    if (!eights.isNullOrEmpty() && eights!!.size > 0) {
                        if (BaseApplication.isOpen(4)) {
                            iv_eight_find.visibility = View.VISIBLE
                            mActivity?.let {
                                Glide.with(it).load(eights?.get(0)?.icon).into(iv_eight_find)
                            }
                        } else {
                            iv_eight_find.visibility = View.GONE
                        }
                    } else {
                        iv_eight_find.visibility = View.GONE
                    }
                } else {
                    iv_eight_find.visibility = View.GONE
                }
            }
        }
    }

    // Starting from 4, the first three calls count down to 1, and the fourth call dismisses the
    // dialog and clears the first-load state.
    override fun showDismissView() {
        if (isFirst) {
            if (firstOrRefresh > 1) {
                firstOrRefresh--
            } else {
                dialog?.dismiss()
                isFirst = false
                firstOrRefresh = 0
            }
        }
    }

    override fun showLoadingView() {
        // Only before the first countdown step, so later loading calls do not reopen the dialog.
        if (firstOrRefresh == 4 && isFirst) {
            if (!mActivity!!.isFinishing)
                dialog?.show()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

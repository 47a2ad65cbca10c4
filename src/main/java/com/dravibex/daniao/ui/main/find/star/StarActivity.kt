/*
 * Shows a horoscope for one sign over a chosen period ("today", "week", "month" or "year") and two
 * optional link entries. initData sets a default sign, requests the two link lists "10" and "11",
 * and checks the today radio button. Each radio choice and each sign picked in StarDialog sends a
 * detail request to the presenter. The replies come back through showStarDetail or
 * showStarYearDetail, which either fill the today panel or rebuild the list shared with the
 * RecyclerView. The flags isFirst, dialogCount and isChangeTimeOrStar decide when the loading
 * dialog opens and closes, so the startup requests share one dialog.
 */
package com.dravibex.daniao.ui.main.find.star

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.DialogStarBean
import com.landario.common_dealer.entity.JumpDoBean
import com.landario.common_dealer.entity.StarBean
import com.landario.common_dealer.entity.StarItemBean
import com.landario.common_dealer.entity.StarYearBean
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.StringUtil
import com.landario.common_dealer.utils.SystemUtil
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.StarAdapter
import com.dravibex.daniao.dialog.StarDialog
import kotlinx.android.synthetic.main.activity_star.*

class StarActivity : BaseKotlinActivity<StarContract.Presenter>(), StarContract.View {

    // True only during the startup batch. initData sets it, and showDismissView clears it when the
    // last startup reply has been dismissed.
    private var isFirst = false
    // Number of showDismissView calls still expected before the startup loading dialog may close.
    private var dialogCount = 0
    // Marks a request the user started, by a period switch or a sign choice, so the loading dialog
    // is shown and hidden for it outside the startup batch.
    private var isChangeTimeOrStar = false
    private var starDialog: StarDialog? = null
    // First entry of link list "10". The month detail text view opens it when clicked.
    private var thisMonthJumpDoBean: JumpDoBean? = null
    // First entry of link list "11". The year detail button opens it when clicked.
    private var thisYearJumpDoBean: JumpDoBean? = null
    // Backing list handed to the adapter in initAdapter. The show methods change it in place and
    // then notify the adapter, instead of building a new list.
    private var starItemBeans: MutableList<StarItemBean>? = null
    private var starAdapter: StarAdapter? = null
    // Current period key. The show methods compare replies against it, so a reply that does not
    // match the selected period changes nothing.
    private var type = "today"
    // Default sign name. It is paired with the date range that initData writes next to it.
    private var star = "白羊座"

    override fun initLayout() {
        setContentView(R.layout.activity_star)
        ImmersionBar.with(this).reset().statusBarColor(R.color.deep_blue).statusBarDarkFont(false).fitsSystemWindows(true).navigationBarColor(R.color.white).init()
    }

    // Must run before initAdapter, because the adapter is built from this list. initView calls
    // them in that order.
    private fun initList() {
        starItemBeans = ArrayList()
    }

    private fun initAdapter() {
        starAdapter = StarAdapter(R.layout.item_star, starItemBeans)
        rv_star.layoutManager = LinearLayoutManager(this)
        rv_star.adapter = starAdapter
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    // Sets up the header and title and arms the startup loading count. It then fires the first
    // requests.
    @SuppressLint("SetTextI18n")
    override fun initData() {
        resources?.getColor(android.R.color.transparent)?.let { fl_bg_full_head.setBackgroundColor(it) }
        val title = intent.getStringExtra("title")
        tv_title_left.text = title
        tv_title_left.visibility = View.VISIBLE
        tv_star.text = star
        tv_time_star.text = "03.21-04.19"
        // These flags are set before any request is sent, so showLoadingView sees dialogCount == 3
        // with isFirst true and opens the dialog once for the batch.
        isFirst = true
        // The count of 3 covers the two link-list requests below plus the detail request from the
        // today radio button.
        dialogCount = 3
        (mPresenter as StarPresenter).getJumpDoList("10")
        (mPresenter as StarPresenter).getJumpDoList("11")
        // When the listener from initListener is already registered, checking this button runs the
        // today branch. With isFirst still true, that branch sends the detail request without
        // setting isChangeTimeOrStar.
        rb_today_star.isChecked = true
    }

    // Creates the sign picker. Picking a sign replaces the sign name and date range, then
    // re-queries the current period. The year period uses the year endpoint and every other period
    // uses the regular one.
    private fun initDialog() {
        starDialog = StarDialog(this, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(data: Any?) {
                val dialogStarBean = data as DialogStarBean
                star = dialogStarBean.name
                tv_star.text = star
                tv_time_star.text = dialogStarBean.time
                // Set before the request so the loading dialog opens for it and showDismissView
                // closes it afterwards.
                isChangeTimeOrStar = true
                if (TextUtils.equals(type, "year")) {
                    mPresenter?.getStarYearDetail(star, type);
                } else {
                    mPresenter?.getStarDetail(star, type);
                }
            }

            override fun onDismiss(code: Int) {

            }

        })
    }

    // A null reply is ignored. For "today", single fields fill the today panel and the list is
    // hidden. For "week" and "month", the panel is hidden and the list is rebuilt with one row per
    // non-empty field, in the fixed order all, work, love, money, health, job. Each row's text is
    // passed through StringUtil.removeColonBefore. For example, a reply with only all and love set
    // gives two rows in that order. Any other type, including "year", leaves the screen unchanged.
    override fun showStarDetail(starBean: StarBean?) {
        if (starBean != null) {
            when (type) {
                "today" -> {
                    ll_today_star.visibility = View.VISIBLE
                    rv_star.visibility = View.GONE
                    tv_fraction_star.text = starBean.all
                    tv_color_star.text = starBean.color
                    tv_object_star.text = starBean.qFriend
                    tv_number_star.text = starBean.number.toString()
                    tv_detail_today_star.text = starBean.summary
                }
                "week", "month" -> {
                    ll_today_star.visibility = View.GONE
                    rv_star.visibility = View.VISIBLE
                    // Clears the old rows first so entries from the previous period or sign do not
                    // remain. An empty list skips the clear.
                    if (starItemBeans?.size ?: 0 > 0) {
                        starItemBeans?.clear()
                    }
                    if (!TextUtils.isEmpty(starBean.all)) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "总运势"
                        starItemBean.content = StringUtil.removeColonBefore(starBean.all)
                        starItemBeans?.add(starItemBean)
                    }
                    if (!TextUtils.isEmpty(starBean.work)) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "工作"
                        starItemBean.content = StringUtil.removeColonBefore(starBean.work)
                        starItemBeans?.add(starItemBean)
                    }
                    if (!TextUtils.isEmpty(starBean.love)) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "恋情"
                        starItemBean.content = StringUtil.removeColonBefore(starBean.love)
                        starItemBeans?.add(starItemBean)
                    }
                    if (!TextUtils.isEmpty(starBean.money)) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "财运"
                        starItemBean.content = StringUtil.removeColonBefore(starBean.money)
                        starItemBeans?.add(starItemBean)
                    }
                    if (!TextUtils.isEmpty(starBean.health)) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "健康"
                        starItemBean.content = StringUtil.removeColonBefore(starBean.health)
                        starItemBeans?.add(starItemBean)
                    }
                    if (!TextUtils.isEmpty(starBean.job)) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "学业"
                        starItemBean.content = StringUtil.removeColonBefore(starBean.job)
                        starItemBeans?.add(starItemBean)
                    }
                    starAdapter?.notifyDataSetChanged()
                    // Returns the list to its top, because the row contents have changed.
                    rv_star.scrollToPosition(0)
                }
                else -> {

                }
            }
        }
    }

    // Acts only while type is "year", so a late year reply after switching period is dropped. Each
    // category list contributes only its first element, and only when that element is non-empty.
    // The rows come in the order love, career, health, finance and mima.
    override fun showStarYearDetail(starYearBean: StarYearBean?) {
        if (starYearBean != null) {
            when (type) {
                "year" -> {
                    if (starItemBeans?.size ?: 0 > 0) {
                        starItemBeans?.clear()
                    }
                    ll_today_star.visibility = View.GONE
                    rv_star.visibility = View.VISIBLE
                    if (starYearBean.love != null
                            && starYearBean.love.size > 0
                            && !TextUtils.isEmpty(starYearBean.love[0])) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "恋情"
                        starItemBean.content = starYearBean.love[0]
                        starItemBeans?.add(starItemBean)
                    }
                    if (starYearBean.career != null
                            && starYearBean.career.size > 0
                            && !TextUtils.isEmpty(starYearBean.career[0])) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "事业"
                        starItemBean.content = starYearBean.career[0]
                        starItemBeans?.add(starItemBean)
                    }
                    if (starYearBean.health != null
                            && starYearBean.health.size > 0
                            && !TextUtils.isEmpty(starYearBean.health[0])) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "健康"
                        starItemBean.content = starYearBean.health[0]
                        starItemBeans?.add(starItemBean)
                    }

                    if (starYearBean.finance != null
                            && starYearBean.finance.size > 0
                            && !TextUtils.isEmpty(starYearBean.finance[0])) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "财运"
                        starItemBean.content = starYearBean.finance[0]
                        starItemBeans?.add(starItemBean)
                    }

                    if (starYearBean.mima != null
                            && starYearBean.mima.text != null
                            && starYearBean.mima.text.size > 0
                            && !TextUtils.isEmpty(starYearBean.mima.text[0])) {
                        val starItemBean = StarItemBean()
                        starItemBean.name = "密码"
                        // This row joins the first mima text with mima.info into one content
                        // string.
                        starItemBean.content = starYearBean.mima.text[0] + starYearBean.mima.info
                        starItemBeans?.add(starItemBean)
                    }
                    starAdapter?.notifyDataSetChanged()
                    rv_star.scrollToPosition(0)
                }
                else -> {

                }
            }
        }
    }

    // Every branch stores the period before requesting, because the show methods and the sign
    // dialog read type later. Only the year button uses the year endpoint.
    override fun initListener() {
        rg_star.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_today_star -> {
                    type = "today";
                    // During startup the loading dialog is handled by the dialogCount batch, so
                    // the flag stays false here. Later taps on today set it to true so the dialog
                    // shows.
                    if (isFirst) {
                        isChangeTimeOrStar = false;
                        mPresenter?.getStarDetail(star, type);
                    } else {
                        isChangeTimeOrStar = true;
                        //这里为true的目的是要显示loading
                        mPresenter?.getStarDetail(star, type);
                    }
                }
                R.id.rb_week_star -> {
                    type = "week";
                    isChangeTimeOrStar = true;
                    mPresenter?.getStarDetail(star, type);
                }
                R.id.rb_month_star -> {
                    type = "month";
                    isChangeTimeOrStar = true;
                    mPresenter?.getStarDetail(star, type);
                }
                R.id.rb_year_star -> {
                    type = "year";
                    isChangeTimeOrStar = true;
                    mPresenter?.getStarYearDetail(star, type);
                }
            }
        }
        ll_choose_star.setOnClickListener {
            // Skips showing the picker once the activity is finishing, since a dialog cannot be
            // shown over a closing window.
            if (!mActivity!!.isFinishing) {
                starDialog?.show();
            }
        }
        btn_detail_year_star.setOnClickListener {
            GotoManager.toJumpDoComplex(thisYearJumpDoBean, this@StarActivity);
        }
        tv_detail_month_star.setOnClickListener {
            GotoManager.toJumpDoComplex(thisMonthJumpDoBean, this@StarActivity);
        }
        iv_back.setOnClickListener {
            finish();
        }
    }

    override fun initPresenter() {
        mPresenter = StarPresenter()
        mPresenter?.attachView(this);
    }

    override fun initView() {
        initList()
        initDialog()
        initAdapter()
    }

    override fun initPermission() {

    }

    // Worked example for startup with dialogCount 3: the first call lowers it to 2 and the second
    // to 1. The third closes the dialog and resets isFirst and the count. After startup, the
    // dialog closes only when a user-started request set isChangeTimeOrStar, and that flag is then
    // cleared.
    override fun showDismissView() {
        if (isFirst) {
            if (dialogCount > 1) {
                dialogCount--;
            } else {
                dialog?.dismiss();
                isFirst = false;
                dialogCount = 0
            }
        } else if (isChangeTimeOrStar) {
            dialog?.dismiss();
            isChangeTimeOrStar = false;
        }
    }

    // During startup the dialog opens only while dialogCount is still 3, that is before any
    // startup reply has been dismissed. After that, it opens only for user-started requests. Both
    // paths check that the activity is not finishing.
    override fun showLoadingView() {
        if (dialogCount == 3 && isFirst) {
            if (!mActivity!!.isFinishing) {
                dialog?.show();
            }
        } else if (isChangeTimeOrStar) {
            if (!mActivity!!.isFinishing) {
                dialog?.show();
            }
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this@StarActivity, msg)
    }

    // List "10" controls the month link text and list "11" controls the year button. A view is
    // shown with the first entry's title only when that entry has status 1 and a version lower
    // than the app's version code. A null or empty list, or any other entry, hides the view. Other
    // dataType values change nothing.
    override fun getJumpDoListSuccess(jumpDoBeanList: MutableList<JumpDoBean>?, dataType: String?) {
        if (dataType != null) {
            when (dataType) {
                "10" -> {
                    if (jumpDoBeanList != null && jumpDoBeanList.size > 0) {
                        // Example: with an app version code of 20, an entry with status 1 and
                        // version 15 is shown. An entry with version 20 or higher is hidden.
                        if (jumpDoBeanList[0].status == 1 && jumpDoBeanList[0].version < SystemUtil.getAppVersionCode(BaseApplication.getContext())) {
                            tv_detail_month_star.visibility = View.VISIBLE
                            tv_detail_month_star.text = jumpDoBeanList[0].title
                            thisMonthJumpDoBean = jumpDoBeanList[0]
                        } else {
                            tv_detail_month_star.visibility = View.GONE
                        }
                    } else {
                        tv_detail_month_star.visibility = View.GONE
                    }
                }
                "11" -> {
                    if (jumpDoBeanList != null && jumpDoBeanList.size > 0) {
                        if (jumpDoBeanList[0].status == 1 && jumpDoBeanList[0].version < SystemUtil.getAppVersionCode(BaseApplication.getContext())) {
                            btn_detail_year_star.visibility = View.VISIBLE
                            btn_detail_year_star.text = jumpDoBeanList[0].title
                            thisYearJumpDoBean = jumpDoBeanList[0]
                        } else {
                            btn_detail_year_star.visibility = View.GONE
                        }
                    } else {
                        btn_detail_year_star.visibility = View.GONE
                    }
                }
                else -> {
                }
            }
        }
    }
}

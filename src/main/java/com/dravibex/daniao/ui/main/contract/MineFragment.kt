/*
 * Builds the user account tab: it shows the profile, VIP state, time and coin balances, four
 * server-driven entry sections and two draggable floating buttons. initView wires the click and
 * refresh listeners, creates the four backing lists before the adapters that use them, and builds
 * the reward dialog. The six presenter requests go out on the first qualifying isVisibleCreated
 * call and again on each pull-to-refresh. The presenter reports back through the DreamView
 * callbacks: user info, account totals, and entry lists keyed by position. showLoadingView and
 * showDismissView share firstOrRefresh, isFirst and isRefresh to count down dismiss calls and
 * close the loading dialog or the refresh spinner on the last one. Floating button positions are
 * saved through SPUtils as "x|y" strings, and an EventBus subscription lets other code ask for a
 * user and account reload.
 */
package com.dravibex.daniao.ui.main.contract

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyrilia.task.http.TaskRequests
import com.cyrilia.task.treasurebox.callback.TreasureBoxShownCallback
import com.cyrilia.task.manager.TaskNavigatorImpl
import com.cyrilia.task.util.ScreenUtil
import com.cyrilia.task.util.TextHelper
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxIsShowEntity
import com.cyrilia.task.widget.MyDragView
import com.landario.common_dealer.Constant
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinFragment
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.JumpDoBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.entity.event.MineRefreshEvent
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.AnimCommenUtils
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.SPUtils
import com.landario.common_dealer.utils.SystemUtil
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.EstimateAdapter
import com.dravibex.daniao.adapter.HealthAdapter
import com.dravibex.daniao.dialog.CoinOneCashDialog

import kotlinx.android.synthetic.main.fragment_mine.*

import org.greenrobot.eventbus.ThreadMode

/**
 * Every request casts mPresenter to MinePresenter, so initPresenter must run before any request
 * and must keep assigning that type, or the cast throws.
 */
class MineFragment : BaseKotlinFragment<DreamContract.DreamPresenter>(), DreamContract.DreamView {
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Last non-null results kept by getUserInfoSuccess and getAccountSuccess; a null result leaves
     * the previous value in place.
     */
    private var userBean: UserBean? = null
    private var accountBean: AccountBean? = null
    /**
     * isRefresh is true from a pull-to-refresh until its final showDismissView, and isFirst is
     * true for the first load in the same way; while either is set, getJumpDoListSuccess clears
     * old items before appending new ones.
     */
    private var isRefresh: Boolean = false
    private var isFirst: Boolean = false

    /**
     * Countdown of the showDismissView calls still expected: it is set to 6 before the six
     * requests of a first load or refresh, and lowered by one per call until it reaches 1.
     */
    private var firstOrRefresh = 0
    private var isVisibleOnce = false       //第一次进入的时候请求数据
    private var healths: MutableList<JumpDoBean>? = null     //健康好物
    private var estimates: MutableList<JumpDoBean>? = null   //评估结果
    private var goodProducts: MutableList<JumpDoBean>? = null
    private var healthMores: MutableList<JumpDoBean>? = null
    private var healthAdapter: HealthAdapter? = null
    private var estimateAdapter: EstimateAdapter? = null

    //奖励金dialog
    private var coinOneCashDialog: CoinOneCashDialog? = null

    /**
     * attachView links the presenter back to this view so its results arrive through the DreamView
     * overrides below.
     */
    override fun initPresenter() {
        mPresenter = MinePresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {
    }

    /**
     * initLists must come before setupRecyclerViews because the adapters are constructed from
     * those list objects.
     */
    override fun initView() {
        initListener()

        initLists()
        setupRecyclerViews()
        createCoinOneCashDialog()
    }

    @SuppressLint("SetTextI18n")
    override fun getUserInfoSuccess(userBean: UserBean?) {
        if (userBean != null) {
            this.userBean = userBean
            com.bumptech.glide.Glide.with(this).load(userBean.faceUrl).into(iv_head_mine)
            // An empty or null phone hides both the number and its separator view, so the two
            // always show or hide together.
            if (TextUtils.isEmpty(userBean.phone)) {
                tv_phone_mine.visibility = View.GONE
                v_phone_mine.visibility = View.GONE
            } else {
                tv_phone_mine.visibility = View.VISIBLE
                v_phone_mine.visibility = View.VISIBLE
                tv_phone_mine.text = userBean.phone
            }
            btv_id_mine.text = "( ID:" + userBean.userId + " )"
            tv_nickname_mine.text = userBean.nickName
            tv_master_id.text = "师傅ID:${userBean.recomUserId}"
            when (userBean.vipCardId == 0) {
                true -> {
                    tv_vip_tip_one_mine.text = "充值话费即享VIP，尊享"
                    tv_vip_tip_two_mine.text = "特权"
                    iv_vip_mine.setImageResource(R.drawable.mine_ic_vip_no)
                }
                false -> {
                    tv_vip_tip_one_mine.text = "尊敬的会员，您已获得VIP"
                    tv_vip_tip_two_mine.text = "特权"
                    iv_vip_mine.setImageResource(R.drawable.mine_ic_vip)
                }
            }

            if (userBean.inviteExpert == 1) {
                iv_partner_mine.visibility = View.VISIBLE
                iv_partner_mine.setImageResource(R.drawable.mine_ic_partner)
            } else {
                iv_partner_mine.visibility = View.GONE
            }
        }
    }

    override fun getAccountSuccess(accountBean: AccountBean?) {
        // Each shown value is the base plus its bonus. For example, timeCount 30 with
        // timeCount_send 5 shows "35", and gold 100 with a null gold_send shows "100".
        if (accountBean != null) {
            this.accountBean = accountBean
            var timeCounts: Int? = null
            var coinCounts: Int? = null
            val timeCountsSend = accountBean.timeCount_send
            run {
                val sendCount = timeCountsSend?.toInt() ?: 0
                val timeCount = accountBean.timeCount
                if (timeCount != null) {
                    timeCounts = timeCount + sendCount
                }
            }
            // A missing bonus counts as 0. If the base value is null, timeCounts stays null and
            // its text becomes "null".
            tv_time_mine.text = timeCounts.toString()

            val goldSend = accountBean.gold_send
            run {
                val sendGold = goldSend?.toInt() ?: 0
                val gold = accountBean.gold
                if (gold != null) {
                    coinCounts = gold + sendGold
                }
            }
            // Same rule as the time total: a missing gold_send counts as 0, and the sum needs
            // gold to be present.
            tv_coin_mine.text = coinCounts.toString()
        }
    }

    override fun initData() {
        // Registration here is paired with the unregister in onDestroy; without it, onGetMessage
        // never receives MineRefreshEvent.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)

        // One switch controls three views: the daily red bag, the one-cash entry and the CPL game
        // button. When it is off, all three are hidden and the CPL animation is stopped and
        // dropped. The animation helper is created only once and is then restarted.
        if (BaseApplication.isOpen(5)) {
            fl_everyday_red_bag_mine.visibility = View.VISIBLE
            ll_one_cash.visibility = View.VISIBLE
            mdv_cpl_game_mine.visibility = View.VISIBLE
            if (cplGameAnimUtils == null) {
                cplGameAnimUtils = AnimCommenUtils(mActivity, mdv_cpl_game_mine)
            }
            cplGameAnimUtils?.startAnim()
        } else {
            ll_one_cash.visibility = View.GONE
            stopCplGameAnim()
            mdv_cpl_game_mine.visibility = View.GONE
            fl_everyday_red_bag_mine.visibility = View.GONE
        }
    }

    override fun isVisibleCreated() {
        // Acts only while the application reports this tab as the current fragment, so calls made
        // while another tab is current do nothing.
        if (BaseApplication.getNowFragment() == Constant.FIVE_MINE_FLAG) {
            LogUtils.e("fragment+++", "MineFragment")
            com.gyf.immersionbar.ImmersionBar
                .with(this)
                .reset()
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.white)
                .init()

            // The six requests go out only once per visible period. showToastMsg clears
            // isVisibleOnce, so a failed load is retried on the next qualifying call.
            // firstOrRefresh is set to 6 to match these six requests.
            if (!isVisibleOnce) {
                isFirst = true
                firstOrRefresh = 6
                (mPresenter as MinePresenter).getUserInfo()
                (mPresenter as MinePresenter).getAccount()
                (mPresenter as MinePresenter).getJumpDoList("4")
                (mPresenter as MinePresenter).getJumpDoList("5")
                (mPresenter as MinePresenter).getJumpDoList("6")
                (mPresenter as MinePresenter).getJumpDoList("7")

                isVisibleOnce = true
            }
            // Unlike the requests, the button positions, drag listeners and treasure box state are
            // refreshed on every qualifying call.
            restoreTreasureBoxPosition()
            loadTreasureBoxState()
            restoreCplGamePosition()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops both floating animations and drops their helpers before unregistering from
        // EventBus.
        stopTreasureBoxAnim()
        stopCplGameAnim()
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
    }


    @SuppressLint("InflateParams")
    override fun getJumpDoListSuccess(jumpDoBeans: MutableList<JumpDoBean>?, pos: String?) {
        when (pos) {
            "4" -> {
                if (jumpDoBeans != null && jumpDoBeans.isNotEmpty()) {
                    if (isFirst || isRefresh) {
                        if (estimates != null && estimates!!.size > 0) {
                            estimates?.clear()
                        }
                    }
                    for (i in 0 until jumpDoBeans.size) {
                        if (jumpDoBeans[i].status == 1)
                            // An item is kept only if its status is 1 and its version is strictly
                            // below the installed version code. With version code 12, an item of
                            // version 11 is kept and one of version 12 is dropped.
                            if (jumpDoBeans[i].version < SystemUtil.getAppVersionCode(BaseApplication.getContext())) {
                                estimates?.add(jumpDoBeans[i])
                            }
                    }
                    estimateAdapter?.notifyDataSetChanged()
                    // This section also needs BaseApplication.isOpen(4), so it can stay hidden
                    // even when items were kept.
                    ll_estimate_mine.visibility =
                        if (estimates != null && estimates!!.size > 0 && BaseApplication.isOpen(4)) View.VISIBLE else View.GONE

                } else {
                    ll_estimate_mine.visibility = View.GONE
                }

            }
            "5" -> {
                if (jumpDoBeans != null && jumpDoBeans.isNotEmpty()) {
                    if (isFirst || isRefresh) {
                        if (healths != null && healths!!.size > 0) {
                            healths?.clear()
                        }
                    }
                    for (i in 0 until jumpDoBeans.size) {
                        if (jumpDoBeans[i].status == 1)
                            if (jumpDoBeans[i].version < SystemUtil.getAppVersionCode(BaseApplication.getContext())) {
                                healths?.add(jumpDoBeans[i])
                            }
                    }
                    ll_health_mine.visibility =
                        if (healths != null && healths!!.size > 0) View.VISIBLE else View.GONE
                    healthAdapter?.notifyDataSetChanged()
                } else {
                    ll_health_mine.visibility = View.GONE
                }
            }
            "6" -> {
                if (jumpDoBeans != null && jumpDoBeans.isNotEmpty()) {
                    if (isFirst || isRefresh) {
                        if (goodProducts != null && goodProducts!!.size > 0) {
                            goodProducts?.clear()
                            // The flipper's child views are removed together with the list. This
                            // keeps child i matching goodProducts[i], which the flipper click
                            // handler relies on.
                            vf_good_product_mine.removeAllViews()
                        }
                    }
                    for (i in 0 until jumpDoBeans.size) {
                        if (jumpDoBeans[i].status == 1)
                            if (jumpDoBeans[i].version < SystemUtil.getAppVersionCode(BaseApplication.getContext())) {
                                // Inflated with no parent, so the item layout's own root layout
                                // params are not applied; addView assigns default ones.
                                val goodProductView = layoutInflater.inflate(R.layout.item_mine_good_product, null)
                                val tvitemMineGoodProduct: TextView =
                                    goodProductView.findViewById(R.id.tv_item_mine_good_product)
                                tvitemMineGoodProduct.text = jumpDoBeans[i].title
                                vf_good_product_mine.addView(goodProductView)
                                goodProducts?.add(jumpDoBeans[i])
                            }
                    }
                    // The count is the kept items only. Two or more make the frame visible and
                    // flip every 3000 ms, exactly one shows without flipping, and zero, when every
                    // item was filtered out, hides the frame.
                    if (goodProducts!!.size > 1) {
                        fl_good_product_mine.visibility = View.VISIBLE
                        vf_good_product_mine.flipInterval = 3000
                        vf_good_product_mine.startFlipping()
                    } else if (goodProducts!!.size < 1) {
                        fl_good_product_mine.visibility = View.GONE
                    } else {
                        fl_good_product_mine.visibility = View.VISIBLE
                    }

                } else {
                    fl_good_product_mine.visibility = View.GONE
                }
            }
            "7" -> {
                if (jumpDoBeans != null && jumpDoBeans.isNotEmpty()) {
                    if (isFirst || isRefresh) {
                        if (healthMores != null && healthMores!!.size > 0) {
                            healthMores?.clear()
                        }
                    }
                    for (i in 0 until jumpDoBeans.size) {
                        if (jumpDoBeans[i].status == 1)
                            if (jumpDoBeans[i].version < SystemUtil.getAppVersionCode(BaseApplication.getContext())) {
                                healthMores?.add(jumpDoBeans[i])
                            }
                    }
                    // The text and arrow show together whenever at least one item was kept,
                    // although the click handler opens only the first item.
                    tv_more_mine.visibility =
                        if (healthMores != null && healthMores!!.size > 0) View.VISIBLE else View.GONE
                    iv_more_mine.visibility =
                        if (healthMores != null && healthMores!!.size > 0) View.VISIBLE else View.GONE
                } else {
                    tv_more_mine.visibility = View.GONE
                    iv_more_mine.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Besides the toast, an error clears isVisibleOnce so that the initial requests are sent again
     * on the next visible call.
     */
    override fun showToastMsg(msgJson: String?) {
        ToastUtil.shortShow(mActivity, msgJson)
        isVisibleOnce = false
    }

    //进度框的显示
    override fun showLoadingView() {
        // The dialog appears only while the countdown is at its starting value of 6 during a first
        // load. A pull-to-refresh relies on the swipe layout's own indicator, and later calls
        // during the countdown do nothing.
        when (firstOrRefresh) {
            6 -> {
                if (isFirst && !mActivity?.isFinishing!!) {
                    dialog?.show()
                }
            }
        }
    }

    //进度框的取消
    override fun showDismissView() {
        // Worked trace: starting from 6, the first five calls lower the counter to 1 and the sixth
        // reaches the else branch, which dismisses the dialog and clears isFirst. A refresh ends
        // the same way with finishRefresh. When neither flag is set, the call does nothing.
        if (isFirst) {
            if (firstOrRefresh > 1) {
                firstOrRefresh--
            } else {
                dialog?.dismiss()
                isFirst = false
            }
        } else {
            if (isRefresh) {
                if (firstOrRefresh > 1) {
                    firstOrRefresh--
                } else {
                    //刷新
                    if (!mActivity!!.isFinishing) {
                        sfl_mine.finishRefresh()
                    }
                    isRefresh = false
                }
            }
        }

    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(mineRefreshEvent: MineRefreshEvent) {
        // Reloads only the user info and the account. It does not set firstOrRefresh or either
        // flag, so the dismiss calls these requests produce follow whatever countdown state is
        // left.
        if (mineRefreshEvent.isRefresh) {
            (mPresenter as MinePresenter).getUserInfo()
            (mPresenter as MinePresenter).getAccount()
        }
    }

    fun initListener() {
        sfl_mine.setOnRefreshListener {
            // isRefresh is set before the requests so that getJumpDoListSuccess clears stale items
            // and showDismissView ends the spinner after six calls.
            isRefresh = true
            firstOrRefresh = 6
            (mPresenter as MinePresenter).getUserInfo()
            (mPresenter as MinePresenter).getAccount()
            (mPresenter as MinePresenter).getJumpDoList("4")
            (mPresenter as MinePresenter).getJumpDoList("5")
            (mPresenter as MinePresenter).getJumpDoList("6")
            (mPresenter as MinePresenter).getJumpDoList("7")
        }

        //钱包--时长
        ll_time_mine.setOnClickListener {
            GotoManager.toBillDetail(mActivity, false)
        }
        //钱包--金币
        ll_coin_mine.setOnClickListener {
            GotoManager.toBillDetail(mActivity, true)
        }
        //设置
        ib_setup_mine.setOnClickListener {
            GotoManager.toSetup(mActivity)
        }
        //充值
        ll_top_up_mine.setOnClickListener {
            GotoManager.toTopUp(mActivity)
        }
        //提现
        ll_exchange_mine.setOnClickListener {
            GotoManager.toExchange(mActivity)
        }
        //赚钱任务
        ll_invite_mine.setOnClickListener {
            TaskNavigatorImpl.getInstance().openInviteTask(mActivity)
        }
        //我的红包
        fl_my_red_bag_mine.setOnClickListener {
            TaskNavigatorImpl.getInstance().openMyHongbao(mActivity)
        }

        //兑换记录
        fl_exchange_history.setOnClickListener {
            GotoManager.toExchangeHistory(mActivity)
        }
        //任务记录
        fl_task_history_mine.setOnClickListener {
            TaskNavigatorImpl.getInstance().openMyTaskRecord(mActivity)
        }
        //翻页展示
        vf_good_product_mine.setOnClickListener {
            // displayedChild indexes goodProducts directly because views and items are appended in
            // the same order. An index outside the list is ignored.
            var displayedIndex = vf_good_product_mine.displayedChild
            if (displayedIndex < goodProducts?.size!!) {
                GotoManager.toJumpDoComplex(goodProducts?.get(displayedIndex), mActivity)
            }
        }
        //开通vip(购买vip)
        btn_vip_mine.setOnClickListener {
            GotoManager.toVip(mActivity, 0)
        }
        //健康好物
        fl_health_more.setOnClickListener {
            // Only the first kept item is ever opened from this entry.
            if (healthMores != null && healthMores!!.size > 0) {
                GotoManager.toJumpDoComplex(healthMores!![0], mActivity)
            }
        }
        //一元拼团领钱dialog
        ll_one_cash.setOnClickListener {
            // Request type 2 decides what a tap does. If the result says to show, the dialog opens
            // with the server message, but only when it is not already showing and the activity is
            // not finishing. If the result says not to show, or is null, the one-cash page opens
            // directly. If the dialog was never created, the show case does nothing.
            TaskRequests.fetchTreasureBoxShown(mActivity, 2, object : TreasureBoxShownCallback {
                override fun onTreasureBoxShown(entity: NewTreasureBoxIsShowEntity?) {
                    if (entity != null) {
                        if (entity.isShow) {
                            if (coinOneCashDialog != null) {
                                if (!coinOneCashDialog?.isShowing!! && !mActivity?.isFinishing!!) {
                                    coinOneCashDialog?.show()
                                    coinOneCashDialog?.showMessage(entity.msg)
                                }
                            }
                        } else {
                            TaskNavigatorImpl.getInstance().openOneCash(mActivity)
                        }
                    } else {
                        TaskNavigatorImpl.getInstance().openOneCash(mActivity)
                    }
                }

            })
        }
        //新宝箱任务
        mdv_new_treasure_box_mine.setOnClickListener {
            GotoManager.toNewTreasureBox(mActivity)
        }
        //CPL游戏
        mdv_cpl_game_mine.setOnClickListener {
            TaskNavigatorImpl.getInstance().openCplGame(mActivity)
        }
        //每日红包
        fl_everyday_red_bag_mine.setOnClickListener {
            TaskNavigatorImpl.getInstance().openEveryDayHongbao(mActivity)
        }
    }


    /**
     * Created on demand; a non-null helper means its animation was started and has not yet been
     * stopped.
     */
    private var treasureBoxAnimUtils: AnimCommenUtils? = null
    private var cplGameAnimUtils: AnimCommenUtils? = null

    /**
     * 宝箱任务
     */
    private fun loadTreasureBoxState() {
        // Request type 1. The button is shown and animated only when the feature switch is on and
        // the result says to show it; every other outcome stops the animation and hides the
        // button.
        if (BaseApplication.isOpen(5)) {
            TaskRequests.fetchTreasureBoxShown(mActivity, 1, object : TreasureBoxShownCallback {
                override fun onTreasureBoxShown(entity: NewTreasureBoxIsShowEntity?) {
                    if (entity != null) {
                        if (entity.isShow) {
                            mdv_new_treasure_box_mine.visibility = View.VISIBLE
                            if (treasureBoxAnimUtils == null) {
                                treasureBoxAnimUtils = AnimCommenUtils(mActivity, mdv_new_treasure_box_mine)
                            }
                            treasureBoxAnimUtils?.startAnim()
                        } else {
                            stopTreasureBoxAnim()
                            mdv_new_treasure_box_mine.visibility = View.GONE
                        }
                    } else {
                        stopTreasureBoxAnim()
                        mdv_new_treasure_box_mine.visibility = View.GONE
                    }
                }
            })
        } else {
            stopTreasureBoxAnim()
            mdv_new_treasure_box_mine.visibility = View.GONE
        }
    }

    /**
     * 宝箱位置恢复
     */
    private fun restoreTreasureBoxPosition() {
        // The saved value uses the same "x|y" form written by the drag listener below, stored
        // under its own key for this button.
        val position = SPUtils.getInstance().getAccountData(mActivity, "sp_tab_mine_new_treasure_box_position")
        // The listener is installed again on each call and saves the coordinates reported at the
        // start of each drag.
        mdv_new_treasure_box_mine.setScreen(object : MyDragView.OnDragListener {
            override fun onDragStart(x: Int, y: Int) {
                SPUtils.getInstance().setAccountData(mActivity, "sp_tab_mine_new_treasure_box_position", "$x|$y")
            }
        })
        // A saved value accepted by TextHelper.isNotNullOrZero sets the margins from it; otherwise
        // the default spot near the bottom-right corner is used.
        if (TextHelper.isNotNullOrZero(position)) {
            try {
                // For example, "120|340" gives a left margin of 120 and a top margin of 340. A
                // missing part or a non-numeric part throws, and the catch leaves the current
                // layout unchanged.
                val positions = position.split("\\|".toRegex()).toTypedArray()
                val paramsInit = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                paramsInit.setMargins(positions[0].toInt(), positions[1].toInt(), 0, 0)
                mdv_new_treasure_box_mine.layoutParams = paramsInit
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val screenWidth = ScreenUtil.getScreenWidth(mActivity)
            val screenHeight = ScreenUtil.getScreenHeight(mActivity)

            // 76 dp is converted by multiplying by the density. For example, a 1080 px wide screen
            // at density 3.0 gives a left margin of 1080 - 228 = 852. The top margin is the screen
            // height minus 215 dp.
            val width = screenWidth - (76 * ScreenUtil.getDensity(mActivity)).toInt()
            val height = screenHeight - ScreenUtil.dpToPx(mActivity, 215)
            // The existing params are cast to RelativeLayout params, so the button's parent must
            // be a RelativeLayout, the same type the saved-position branch builds.
            val p = mdv_new_treasure_box_mine.layoutParams as RelativeLayout.LayoutParams
            p.setMargins(width, height, 0, 0)
            mdv_new_treasure_box_mine.layoutParams = p
        }
    }

    /**
     * 停止宝箱动画
     */
    private fun stopTreasureBoxAnim() {
        // Nulling the helper makes loadTreasureBoxState create a new one on the next start.
        if (treasureBoxAnimUtils != null) {
            treasureBoxAnimUtils?.stopAnim()
            treasureBoxAnimUtils = null
        }
    }

    /**
     * CPL游戏位置恢复
     */
    private fun restoreCplGamePosition() {
        // Works the same way as the treasure box restore, with its own key. The default top offset
        // is 128 dp from the bottom instead of 215 dp, so by default both buttons share the same
        // left margin and sit at different heights.
        val position = SPUtils.getInstance().getAccountData(mActivity, "sp_tab_mine_cpl_game_position")
        mdv_cpl_game_mine.setScreen(object : MyDragView.OnDragListener {
            override fun onDragStart(x: Int, y: Int) {
                SPUtils.getInstance().setAccountData(mActivity, "sp_tab_mine_cpl_game_position", "$x|$y")
            }
        })
        if (TextHelper.isNotNullOrZero(position)) {
            try {
                val positions = position.split("\\|".toRegex()).toTypedArray()
                val paramsInit = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                paramsInit.setMargins(positions[0].toInt(), positions[1].toInt(), 0, 0)
                mdv_cpl_game_mine.layoutParams = paramsInit
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val screenWidth = ScreenUtil.getScreenWidth(mActivity)
            val screenHeight = ScreenUtil.getScreenHeight(mActivity)

            val width = screenWidth - (76 * ScreenUtil.getDensity(mActivity)).toInt()
            val height = screenHeight - ScreenUtil.dpToPx(mActivity, 128)
            val p = mdv_cpl_game_mine.layoutParams as RelativeLayout.LayoutParams
            p.setMargins(width, height, 0, 0)
            mdv_cpl_game_mine.layoutParams = p
        }
    }

    /**
     * 停止CPL游戏动画
     */
    private fun stopCplGameAnim() {
        // Nulling the helper makes initData create a new one the next time the feature is on.
        if (cplGameAnimUtils != null) {
            cplGameAnimUtils?.stopAnim()
            cplGameAnimUtils = null
        }
    }

    override fun initLayout(
        mInflater: LayoutInflater,
        mContainer: ViewGroup?
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return mInflater.inflate(R.layout.fragment_mine, mContainer, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }


    /*****************************************************************************
     ************************************ 自定义方法事件 ****************************
     *****************************************************************************/
    private fun initLists() {
        // The adapters are built from these same list objects, and the rest of the file only
        // clears and adds to them without reassigning. notifyDataSetChanged therefore shows each
        // update, and the click handlers read the same lists.
        healths = ArrayList()
        estimates = ArrayList()
        goodProducts = ArrayList()
        healthMores = ArrayList()
    }

    private fun setupRecyclerViews() {
        //健康监测
        healthAdapter = HealthAdapter(R.layout.item_mine_health, healths)
        // The health grid has two columns and the estimate grid below has four; each click handler
        // reads its backing list at the clicked adapter position.
        rv_health_mine.layoutManager = GridLayoutManager(mActivity, 2)
        rv_health_mine.adapter = healthAdapter
        healthAdapter?.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                GotoManager.toJumpDoComplex(healths?.get(position), mActivity)
            }
        })
        //评估结果
        estimateAdapter = EstimateAdapter(R.layout.item_mine_estimate, estimates)
        rv_estimate_mine.layoutManager = GridLayoutManager(mActivity, 4)
        rv_estimate_mine.adapter = estimateAdapter
        estimateAdapter?.setOnItemClickListener(object :
            OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                GotoManager.toJumpDoComplex(estimates?.get(position), mActivity)
            }
        })
    }

    private fun createCoinOneCashDialog() {
        // With no activity at this point the dialog stays null, and the one-cash tap then skips
        // the show case. Confirming the dialog opens the new treasure box page, and its dismiss
        // callback does nothing.
        coinOneCashDialog = if (mActivity == null) {
            null
        } else CoinOneCashDialog(mActivity!!, Gravity.CENTER, object : DialogCallBack {

            override fun onClick(data: Any?) {
                GotoManager.toNewTreasureBox(mActivity)
            }

            override fun onDismiss(code: Int) {}
        })
    }


}

/*
 * Drives the earn-minutes screen through its presenter. initData and pull-to-refresh both run
 * loadAll, which asks for the sign calendar and the video task info; their replies fill signDays,
 * todaySign and videoInfo, which the sign button and the video task read later. Each earning
 * action (signing in, a finished video or a comment) posts MineRefreshEvent(true) on EventBus, and
 * the first two also reload the part they changed.
 */
package com.dravibex.daniao.ui.main.mine.earnphonebill

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.SignBean
import com.landario.common_dealer.entity.SignTodayBean
import com.landario.common_dealer.entity.SignVideoBean
import com.landario.common_dealer.entity.event.MineRefreshEvent
import com.landario.common_dealer.manager.CSJAdManager
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.SignCalendarAdapter
import org.greenrobot.eventbus.EventBus
import com.dravibex.daniao.binding.ActivityEarnPhoneBillBinding

/**
 * 赚话费: the sign-in calendar with today's button, and two tasks for more minutes: a reward video
 * (a few a day) and a store comment. Pull to refresh reloads the calendar and the video count.
 */
class EarnPhoneBillActivity : BaseKotlinActivity<EarnPhoneBillContract.EarnPhoneBillPresenter>(), EarnPhoneBillContract.EarnPhoneBillView {
    private var binding: ActivityEarnPhoneBillBinding? = null
    private val signDays = mutableListOf<SignBean.SignListBean>()
    private var calendarAdapter: SignCalendarAdapter? = null
    private val tasks = mutableListOf<Task>()
    private var taskAdapter: BaseQuickAdapter<Task, BaseViewHolder>? = null
    /**
     * Mirrors the server's answer; the sign button checks it to avoid sending a second sign-in
     * request.
     */
    private var todaySign = false
    /**
     * Null until the video info loads; while it is null, watchVideo skips the daily limit check.
     */
    private var videoInfo: SignVideoBean? = null

    /** One row of the task list: what it gives and what its button does. */
    private class Task(val title: String, var content: String, var time: String, val action: () -> Unit)

    override fun initLayout() {
        binding = ActivityEarnPhoneBillBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        val b = binding!!
        b.head.tvFirst.text = "赚话费"
        calendarAdapter = SignCalendarAdapter(R.layout.item_earn_phone_bill_check, signDays)
        b.recyclerFirst.layoutManager = GridLayoutManager(this, 7)
        b.recyclerFirst.adapter = calendarAdapter
        // The video task must stay at index 0, because showSignVideoInfo updates tasks[0].
        tasks.add(Task("看视频领时长", "", "") { watchVideo() })
        tasks.add(Task("给个好评", "好评后领取通话时长", "") { mPresenter?.submitComment() })
        taskAdapter = object : BaseQuickAdapter<Task, BaseViewHolder>(R.layout.item_earn_phone_bill_task, tasks) {
            override fun convert(holder: BaseViewHolder, item: Task) {
                holder.setText(R.id.tv_title_item_earn_phone_bill_task, item.title)
                    .setText(R.id.tv_content_item_earn_phone_bill_task, item.content)
                    .setText(R.id.tv_time_item_earn_phone_bill_task, item.time)
                // The listener is set on every bind, so a recycled row runs the action of the task
                // it now shows.
                holder.getView<android.view.View>(R.id.btn_go_item_earn_phone_bill_task).setOnClickListener { item.action() }
            }
        }
        b.recyclerSecond.layoutManager = LinearLayoutManager(this)
        b.recyclerSecond.adapter = taskAdapter
    }

    override fun initListener() {
        val b = binding!!
        b.head.ivBack.setOnClickListener { finish() }
        // Refresh reruns both loads; showSignList or showDismissView ends the spinner.
        b.refreshLayout.setOnRefreshListener { loadAll() }
        b.button.setOnClickListener {
            if (todaySign) {
                ToastUtil.shortShow(this, "今天已经签到了")
            } else {
                mPresenter?.signToday()
            }
        }
    }

    override fun initPresenter() {
        mPresenter = EarnPhoneBillPresenterImpl()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {
        loadAll()
    }

    private fun loadAll() {
        mPresenter?.getSignList()
        mPresenter?.loadSignVideoInfo()
    }

    private fun watchVideo() {
        val info = videoInfo
        // With todayCount 3 and maxCount 3 the toast shows and no ad loads; with 2 of 3 the video
        // goes ahead.
        if (info != null && info.todayCount >= info.maxCount) {
            ToastUtil.shortShow(this, "今天的视频次数已用完")
            return
        }
        // A new ad manager is built and loaded on every tap; its listener decides what happens
        // next.
        val adManager = CSJAdManager(CSJAdManager.Builder(this))
        adManager.init()
        adManager.loadVideo("YOUR_VIDEO_AD_CODE_ID")
        adManager.setOnVideoListener(object : CSJAdManager.OnVideoListener {
            override fun start() {}

            override fun error() {
                ToastUtil.shortShow(this@EarnPhoneBillActivity, "视频加载失败")
            }

            // Only a video watched to the end earns the minutes.
            override fun end() {
                mPresenter?.submitLookVideo("1")
            }
        })
    }

    override fun showSignList(signBean: SignBean?) {
        binding?.refreshLayout?.finishRefresh()
        // A null reply counts as not signed, which re-enables the sign request.
        todaySign = signBean?.todaySign ?: false
        signDays.clear()
        signBean?.list?.let { signDays.addAll(it) }
        calendarAdapter?.notifyDataSetChanged()
        binding?.button?.text = if (todaySign) "今日已签到" else "签到"
        // The day count is simply how many listed days have status 1.
        binding?.text?.text = "已连续签到${signDays.count { it.status == 1 }}天"
    }

    override fun showSignVideoInfo(signVideoBean: SignVideoBean?) {
        // A null reply leaves both the task row and videoInfo as they were.
        videoInfo = signVideoBean ?: return
        // With reward 10, todayCount 2 and maxCount 5, the row reads +10 per video and 2/5.
        tasks[0].content = "每次+${signVideoBean.reward}分钟"
        tasks[0].time = "${signVideoBean.todayCount}/${signVideoBean.maxCount}"
        taskAdapter?.notifyItemChanged(0)
    }

    override fun onSignTodaySuccess(signTodayBean: SignTodayBean?) {
        ToastUtil.shortShow(this, "签到成功，+${signTodayBean?.reward ?: 0}分钟")
        // The same MineRefreshEvent(true) follows each earning action on this screen.
        EventBus.getDefault().post(MineRefreshEvent(true))
        // Reloading the list sets todaySign to true and relabels the button once the server has
        // recorded the sign-in.
        mPresenter?.getSignList()
    }

    override fun onSubmitLookVideoSuccess() {
        EventBus.getDefault().post(MineRefreshEvent(true))
        // Reloading the info advances the count, so the limit check in watchVideo sees the new
        // total.
        mPresenter?.loadSignVideoInfo()
    }

    override fun onSubmitCommentSuccess(msg: String?) {
        ToastUtil.shortShow(this, msg)
        EventBus.getDefault().post(MineRefreshEvent(true))
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}

    override fun showLoadingView() {}

    /**
     * Besides showSignList, this is the only place that stops the refresh spinner.
     */
    override fun showDismissView() {
        binding?.refreshLayout?.finishRefresh()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }
}

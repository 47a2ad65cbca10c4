/*
 * Drives a prize-draw screen. It asks the presenter for the prize list and today's counts, turns
 * the list into nine cells with a start cell at index 4, loads the prize pictures, and draws the
 * grid once they have all arrived. Pressing the start cell checks the counts and asks the
 * presenter to draw. The returned prize is located in the grid, the grid animates to it, and a
 * success dialog with a feed ad follows; closing that dialog reloads the list and counts. When
 * draws run out, a dialog offers a rewarded video whose completion is reported to the presenter.
 * Flags and countdown counters tell the shared loading and dismiss callbacks which request phase
 * they belong to, and a background thread blinks the border lights through a main-thread handler.
 */
package com.dravibex.daniao.ui.main.mine.lottery

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Message
import android.view.Display
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.LotteryBean
import com.landario.common_dealer.entity.LotteryTodayBean
import com.landario.common_dealer.entity.event.MineRefreshEvent
import com.landario.common_dealer.manager.CSJAdManager
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.SystemUtil
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.custom.LotteryView
import com.dravibex.daniao.dialog.LotterySuccessDialog
import com.dravibex.daniao.dialog.LotteryVideoDialog
import com.dravibex.daniao.ui.main.mine.lottery.LotteryContract.LotteryContractPresenter
import com.dravibex.daniao.ui.main.mine.lottery.LotteryContract.LotteryContractView
import kotlinx.android.synthetic.main.activity_lottery.*

import org.greenrobot.eventbus.EventBus

/**
 * 抽奖页面
 * */
class LotteryActivity : BaseKotlinActivity<LotteryContractPresenter>(), LotteryContractView {

    /**
     * Nine cells filled by showLotteryList: list entries 0–3, then the start cell at index 4, then
     * entries 4–7. LotteryView receives this list, and showLotteryResult searches it by id.
     */
    private var mPrizes: MutableList<LotteryBean>? = null
    /**
     * The start cell built in showLotteryList. Its click listener runs the draw checks, and
     * loadBitmap leaves its failed picture load out of the count.
     */
    private var mStartBtn: LotteryBean? = null
    private var lotterySuccessDialog: LotterySuccessDialog? = null
    private var lotteryVideoDialog: LotteryVideoDialog? = null

    /**
     * Latest counts from showTodayInfo. The start cell reads them; while they are null, a click
     * falls through to fetching them.
     */
    private var todayBean: LotteryTodayBean? = null

    /**
     * isFirst and isRefresh (with firstOrRefresh), and isRefreshAfterOper (with refreshAfterOper),
     * each mark a phase of two paired requests. The counter starts at 2 so the loading callbacks
     * can tell the first response from the second.
     */
    private var isFirst: Boolean = false
    private var firstOrRefresh: Int = 0
    private var isRefresh: Boolean = false
    /**
     * These flags mark one-request phases: the video-watch report, a manual counts fetch, and the
     * draw call. Each is cleared by the next showDismissView that reaches it.
     */
    private var isSubmitLookVideo: Boolean = false
    private var isGetLotteryInfo: Boolean = false
    private var isRefreshAfterOper: Boolean = false
    private var refreshAfterOper: Int = 0
    private var isToLottery: Boolean = false
    /**
     * True from the start of the grid animation until the success dialog is shown or dismissed.
     * While it is set, pull-to-refresh and start-cell clicks do nothing.
     */
    private var isLotterying: Boolean = false

    /**
     * The blinking starts before any data arrives. Both requests run under the first-load phase,
     * so one loading dialog covers them.
     */
    override fun initData() {
        startLightThread()
        isFirst = true
        isRefresh = false
        firstOrRefresh = 2
        this.mPresenter?.getLotteryList()
        this.mPresenter?.getLotteryTodayInfo()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_lottery)
        ImmersionBar.with(this)
            .reset()
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .titleBar(full_head)
            .init()
    }

    fun initList() {
        mPrizes = ArrayList()
    }

    override fun initListener() {
        iv_back.setOnClickListener {
            finish()
        }
        // The label is clickable only while video chances remain (see showTodayInfo). Refetching
        // the counts makes showTodayInfo open the video dialog again.
        tv_times_lottery.setOnClickListener{
            isGetLotteryInfo = true
            this.mPresenter?.getLotteryTodayInfo()
        }
        srl_lottery.setOnRefreshListener {
            // A refresh during the animation would clear and rebuild mPrizes under it, so in that
            // case the pull is ended at once.
            if (!isLotterying) {
                //刷新
                isFirst = false
                isRefresh = true
                firstOrRefresh = 2
                this.mPresenter?.getLotteryList()
                this.mPresenter?.getLotteryTodayInfo()
            } else {
                srl_lottery?.finishRefresh()
            }
        }
    }

    override fun initPresenter() {
        mPresenter = LotteryPresenter2()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        initList()
        initDialogs()
        val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.getDefaultDisplay()
        val density = SystemUtil.getDensity(this@LotteryActivity)
        // Screen width in pixels less 80 dp. For example, 1080 px at density 3 gives 1080 - 240 =
        // 840, which is used for both sides of the grid.
        val gridSize = display.width * 1f - 80 * density
        lv_lottery.setDesiredSize(gridSize.toInt(), gridSize.toInt())
        // Screen width in dp less 30. At 360 dp this is 330, so the side light columns are set to
        // 20 and 305 dp.
        val widthDp = SystemUtil.getScreenWidthDp(this@LotteryActivity) - 30
        SystemUtil.setViewSizeDp(this@LotteryActivity, ll_light_left, 20, widthDp - 25)
        SystemUtil.setViewSizeDp(this@LotteryActivity, ll_light_right, 20, widthDp - 25)
    }

    override fun onDestroy() {
        super.onDestroy()
        //刷新“我的”页面的信息
        EventBus.getDefault().post(MineRefreshEvent(true))
        // Clearing the flag ends the loop after its current sleep, and interrupt cuts that sleep
        // short. Removing queued messages stops a late light update after the views are gone.
        mLighting = false
        mLightThread.interrupt()
        mLightHandler.removeCallbacksAndMessages(null)
        if (lotterySuccessDialog != null) {
            lotterySuccessDialog = null
        }
    }

    /**隐藏loading */
    override fun showDismissView() {
        // Only the first set flag, in this order, is handled. In a two-request phase the first
        // call drops the counter from 2 to 1; the second closes the dialog or the refresh spinner
        // and resets the counter to 0.
        if (isFirst) {
            if (firstOrRefresh > 1) {
                --firstOrRefresh
            } else {
                dialog?.dismiss()
                isFirst = false
                firstOrRefresh = 0
            }
        } else if (isRefresh) {
            if (firstOrRefresh > 1) {
                --firstOrRefresh
            } else {
                srl_lottery.finishRefresh()
                isRefresh = false
                firstOrRefresh = 0
            }

        } else if (isSubmitLookVideo) {
            dialog?.dismiss()
            isSubmitLookVideo = false
        } else if (isGetLotteryInfo) {
            dialog?.dismiss()
            isGetLotteryInfo = false
        } else if (isRefreshAfterOper) {
            if(refreshAfterOper > 1){
                --refreshAfterOper
            }else{
                dialog?.dismiss()
                isRefreshAfterOper = false
                refreshAfterOper = 0
            }
        } else if (isToLottery) {
            isToLottery = false
            dialog?.dismiss()
        }
    }

    /** 显示loading */
    override fun showLoadingView() {
        // Mirrors showDismissView. For two-request phases the dialog is shown only while the
        // counter is still 2, i.e. before either response has been dismissed. Each branch skips
        // showing once the activity is finishing.
        if (firstOrRefresh == 2 && isFirst) {
            if (mActivity?.isFinishing!!) {
                return
            }
            dialog?.show()
        } else if (isSubmitLookVideo) {
            if (mActivity?.isFinishing!!) {
                return
            }
            dialog?.show()
        } else if (isGetLotteryInfo) {
            if (mActivity?.isFinishing!!) {
                return
            }
            dialog?.show()
        } else if (refreshAfterOper == 2 && isRefreshAfterOper) {
            if (mActivity?.isFinishing!!) {
                return
            }
            dialog?.show()
        } else if (isToLottery) {
            if (mActivity?.isFinishing!!) {
                return
            }
            dialog?.show()
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this@LotteryActivity, msg)
    }

    override fun onRationaleAccepted(code: Int) {
    }

    override fun onRationaleDenied(code: Int) {
    }

    /**
     * Reloads both lists under the after-operation phase, using the same counter pattern as the
     * success dialog's dismissal.
     */
    override fun onLotteryRefresh() {
        isRefreshAfterOper = true
        refreshAfterOper = 2
        this.mPresenter?.getLotteryList()
        this.mPresenter?.getLotteryTodayInfo()
    }

    /**
     * Image加载状态变化
     */
    private var mImgCount = 0
    private var mLoadingBitmap = false
    /**
     * Counts down from the value set in loadPrizeImages. The grid receives the list and is drawn
     * only when the count reaches zero, so cells whose picture failed are drawn without it.
     */
    private fun onImageLoaded() {
        if (--mImgCount <= 0) {
            lv_lottery.setPrizes(mPrizes)
            lv_lottery.drawFrame()
            mLoadingBitmap = false
        }
    }

    /**
     * 把图片地址转换成图片对象
     */
    private fun loadBitmap(item: LotteryBean) {
        Glide.with(this@LotteryActivity).asBitmap().load(item.imgSrc)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap is stored on the bean itself, so LotteryView reads pictures from
                    // the same objects passed to setPrizes.
                    item.bitmap = bitmap
                    onImageLoaded()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The centre start cell has no picture and is not counted.
                    if (item !== mStartBtn) onImageLoaded()
                }
            })
    }

    private fun loadPrizeImages() {
        if (mPrizes != null) {
            mLoadingBitmap = true
            // Nine cells are loaded but the count is 8, one per prize cell. The check in
            // onLoadFailed keeps the start cell's failure out of the count.
            mImgCount = 8
            for (prize in mPrizes!!) {
                loadBitmap(prize)
            }
        }
    }

    private fun initDialogs() {
        lotterySuccessDialog =
            LotterySuccessDialog(this, Gravity.CENTER, object : DialogCallBack {
                override fun onDismiss(code: Int) {
                    // Clearing the flag here lets the next draw, refresh or click go through once
                    // the result dialog closes.
                    isLotterying = false
                }

                override fun onClick(value: Any?) {
                }

            })
        // Closing the success dialog reloads prizes and counts so the remaining chances reflect
        // the draw. Setting refreshAfterOper to 2 makes the loading dialog close only after both
        // responses.
        lotterySuccessDialog?.setOnDismissListener {
            isRefreshAfterOper = true
            refreshAfterOper = 2
            this@LotteryActivity.mPresenter?.getLotteryList()
            this@LotteryActivity.mPresenter?.getLotteryTodayInfo()
        }
        lotteryVideoDialog =
            LotteryVideoDialog(this, Gravity.CENTER, object : DialogCallBack {
                override fun onDismiss(code: Int) {
                }

                override fun onClick(value: Any?) {
                    // A value of 1 from the video dialog starts the rewarded video.
                    if (value == 1) {
                        showVideoAd()
                    }
                }

            })


    }

    private var lightStep: Int = 0
    /**
     * Each step flips the pattern. Top and bottom rows light the children whose index parity
     * matches lightStep, the right column does the same, and the left column does the opposite.
     * With lightStep 3, top child 1 is lit and left child 1 is not. Bottom and right are read with
     * the top and left indices, so they need at least as many children.
     */
    private fun updateLightSelection() {
        for (i in 0 until ll_light_top.childCount) {
            ll_light_top.getChildAt(i).isSelected = (i % 2) == (lightStep % 2)
            ll_light_bottom.getChildAt(i).isSelected = (i % 2) == (lightStep % 2)
        }
        for (i in 0 until ll_light_left.childCount) {
            ll_light_left.getChildAt(i).isSelected = (i % 2) != (lightStep % 2)
            ll_light_right.getChildAt(i).isSelected = (i % 2) == (lightStep % 2)
        }
    }

    private var mLighting: Boolean = false
    private fun startLightThread() {
        mLighting = true
        mLightThread.start()
    }

    /**
     * Runs off the main thread, so it only bumps lightStep and posts message 0. removeMessages
     * keeps at most one pending update, delivered 100 ms later. An interrupt or any other
     * exception is swallowed, and the loop then re-checks mLighting.
     */
    private val mLightThread = object : Thread() {
        override fun run() {
            while (mLighting) {
                try {
                    // 睡眠500ms，就是每500ms更新一次
                    sleep(500)
                    // 秒表计数递增
                    val msg: Message = Message()
                    msg.what = 1
                    ++lightStep
                    mLightHandler.removeMessages(0)
                    mLightHandler.sendEmptyMessageDelayed(0, 100)
                } catch (e: Exception) {
                }
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private val mLightHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> updateLightSelection()
            }
        }
    }

    /**
     * Needs at least eight entries: cell i takes lotteryList[i] for i below 4 and lotteryList[i -
     * 1] above 4, so cell 8 reads entry 7. Entries past 7 are ignored.
     */
    override fun showLotteryList(lotteryList: List<LotteryBean>?) {
        if (lotteryList != null) {
            if (mPrizes?.size!! > 0) {
                mPrizes?.clear()
            }
            for (i in 0..8) {
                var lotteryBean: LotteryBean? = null
                if (i < 4) {
                    lotteryBean = lotteryList[i]
                } else if (i == 4) {
                    lotteryBean = LotteryBean()
                    lotteryBean.id = 0
                    mStartBtn = lotteryBean
                    LogUtils.e("mStartBtn+++", "yes++++")
                    mStartBtn?.setListener(object : LotteryBean.OnClickListener {
                        override fun click() {
                            LogUtils.e("mStartBtn+++", "click++++")
                            if (!isLotterying) {
                                // Allowed draws are the daily maximum plus videos watched. For
                                // example, maximum 3, 2 videos and 4 draws done gives 4 < 5, so a
                                // draw is requested. Otherwise the start flag is reset and the
                                // counts refetched, letting showTodayInfo offer a video or report
                                // the limit.
                                val totalCount = todayBean?.lotteryMaxCount?.plus(todayBean?.todayVideoCount!!)
                                val lotteryedCount = todayBean?.todayLotteryCount
                                if (lotteryedCount != null && totalCount != null && lotteryedCount < totalCount) {
                                    //提交抽奖
                                    isToLottery = true
                                    this@LotteryActivity.mPresenter?.toLottery()
                                } else {
                                    isGetLotteryInfo = true
                                    lv_lottery.setStartFlags(false)
                                    isLotterying = false
                                    this@LotteryActivity.mPresenter?.getLotteryTodayInfo()
                                }
                            }
                        }
                    })
                } else {
                    lotteryBean = lotteryList[i - 1]
                }
                mPrizes?.add(lotteryBean!!)
            }
            // Once the nine cells are in: eight pictures load, and the grid is drawn when the last
            // one arrives.
            loadPrizeImages()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showTodayInfo(bean: LotteryTodayBean?) {
        if (bean != null) {
            todayBean = bean
            // There are three tiers: free draws left (maximum minus done), then draws earned by
            // videos (maximum plus videos minus done), then videos still allowed (video maximum
            // minus videos watched). For example, maximum 3, 3 done and 1 video watched gives 0
            // free draws, then 1 chance.
            val lotteryTimes = bean.lotteryMaxCount?.minus(bean.todayLotteryCount!!)
            if (lotteryTimes!! > 0) {
                //还有次数
                tv_times_lottery.text = "您还有${lotteryTimes}次抽奖机会"
                tv_times_lottery.isClickable = false
            } else {
                val taskTimes = bean.lotteryMaxCount?.plus(bean.todayVideoCount!!)
                            ?.minus(bean.todayLotteryCount!!)
                if (taskTimes!! > 0) {
                    //还有次数
                    tv_times_lottery.text = "您还有${taskTimes}次抽奖机会"
                    tv_times_lottery.isClickable = false
                } else {
                    val videoTimes = bean.videoMaxCount?.minus(bean.todayVideoCount!!)
                    // Only this tier makes the label clickable and opens the video dialog with the
                    // number of videos left.
                    if (videoTimes!! > 0) {
                        tv_times_lottery.text = "点击获取更多抽奖机会"
                        tv_times_lottery.isClickable = true
                        if (mActivity?.isFinishing!!) {
                            return
                        }
                        lotteryVideoDialog?.show()
                        lotteryVideoDialog?.setRemainingTimes(videoTimes)
                    } else {
                        //今天没次数了
                        tv_times_lottery.text = "抽奖机会已用完，明日再来"
                        tv_times_lottery.isClickable = false
                        ToastUtil.shortShow(this@LotteryActivity, "抽奖机会已用完，明日再来")
                    }
                }
            }
        }
    }

    //显示抽奖结果
    override fun showLotteryResult(data: LotteryBean?) {
        if (data != null) {
            // The returned prize is matched to a cell by id to get the index where the animation
            // stops. With no match, the start flag is reset and an error toast is shown.
            var index: Int = -1
            for (i in 0 until mPrizes?.size!!) {
                if (mPrizes!!.get(i).id == data.id) {
                    index = i
                    break
                }
            }
            if (index > -1) {
                // When the animation lands, a feed ad is loaded. The success dialog opens with the
                // ad view on start, or without it on error, and either way clears isLotterying.
                lv_lottery.setOnTransferWinningListener(object : LotteryView.WinningListener {
                    override fun onWinningPosition(position: Int) {
                        val builder: CSJAdManager.Builder = CSJAdManager.Builder(this@LotteryActivity)
                        val adManager: CSJAdManager = CSJAdManager(builder)
                        adManager.init()
                        adManager.loadFlu("YOUR_FEED_AD_CODE_ID", 300, 169)
                        adManager.setOnFluListener(object :
                            CSJAdManager.OnFluListener {
                            override fun onError() {
                                LogUtils.e("adv++++loadFlu", "onError")
                                if (lotterySuccessDialog != null) {
                                    if (mActivity?.isFinishing!!) {
                                        return
                                    }
                                    lotterySuccessDialog?.show()
                                    lotterySuccessDialog?.setData(data.title, null)
                                    isLotterying = false
                                }
                            }

                            override fun onEnd() {
                                LogUtils.e("adv++++loadFlu", "onEnd")
                            }

                            override fun onStart(view: View?) {
                                LogUtils.e("adv++++loadFlu", "onStart")
                                if (lotterySuccessDialog != null) {
                                    if (mActivity?.isFinishing!!) {
                                        return
                                    }
                                    lotterySuccessDialog?.show()
                                    lotterySuccessDialog?.setData(data.title, view)
                                    isLotterying = false
                                }
                            }

                        })
                    }
                })
                lv_lottery.startLottery(index)
                // Set right after the animation starts, so refresh and further clicks are blocked
                // until the dialog appears.
                isLotterying = true
            } else {
                ToastUtil.shortShow(this@LotteryActivity, "出现异常")
                lv_lottery.setStartFlags(false)
                isLotterying = false
            }
        }
    }

    //展示广告视频
    fun showVideoAd() {
        // The loading dialog covers the ad load and closes on start or error. Only the end
        // callback reports the watch to the presenter, under isSubmitLookVideo, so the following
        // dismiss call closes the loading dialog.
        if (!mActivity?.isFinishing!!) {
            dialog?.show()
        }
        val builder: CSJAdManager.Builder = CSJAdManager.Builder(this@LotteryActivity)
        val adManager: CSJAdManager = CSJAdManager(builder)
        adManager.init()
        adManager.loadVideo("YOUR_VIDEO_AD_CODE_ID")
        adManager.setOnVideoListener(object :
            CSJAdManager.OnVideoListener {
            override fun start() {
                dialog?.dismiss()
                LogUtils.e("adv++++loadVideo", "start")
            }

            override fun error() {
                dialog?.dismiss()
                LogUtils.e("adv++++loadVideo", "error")
            }

            override fun end() {
                LogUtils.e("adv++++loadVideo", "end")
                isSubmitLookVideo = true
                this@LotteryActivity.mPresenter?.submitVideoWatch("2")
            }
        })
    }

    override fun initPermission() {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }


}

/*
 * Hosts the main tab screen, where a ManualRadioGroup picks the page shown in a NoScrollViewPager
 * built from fragmentList. It also runs a chain of home popups, one after another. A
 * PermissionEndEvent starts the chain: an optional version check, then the bind-invite dialog, the
 * new treasure box, the daily red packet, the red-packet list and finally the invite dialog. Each
 * step calls the next when it has nothing to show or when its dialog is confirmed. Per-instance
 * Boolean flags and SPUtils keys stop a popup from repeating. Tab changes record the current page
 * through BaseApplication.setNowFragment, and each popup stays hidden while that value equals
 * Constant.SIGN_FIFITEEN_FLAG.
 */
package com.dravibex.daniao.ui.main

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.cyrilia.task.callback.HongbaoListListener
import com.cyrilia.task.callback.InviteListener
import com.cyrilia.task.callback.SimpleActionListener
import com.cyrilia.task.dialog.HongbaoOpenDialog
import com.cyrilia.task.dialog.InviteDialog
import com.cyrilia.task.everydayhongbao.callback.EveryDayHongBaoListener
import com.cyrilia.task.everydayhongbao.dialog.EveryDayWithdrawDialog
import com.cyrilia.task.everydayhongbao.entity.EveryDayHongBaoEntity
import com.cyrilia.task.fragment.GuidePagerFragment
import com.cyrilia.task.http.TaskRequests
import com.cyrilia.task.http.result.HongbaoListResult
import com.cyrilia.task.invite.entity.InviteEntity
import com.cyrilia.task.manager.TaskHelper
import com.cyrilia.task.manager.TaskNavigatorImpl
import com.cyrilia.task.newtreasurebox.bean.NewTreasureBoxIsShowEntity
import com.cyrilia.task.treasurebox.callback.TreasureBoxShownCallback
import com.cyrilia.task.treasure.dialog.NewTreasureHomeDialog
import com.example.freephone.PhoneTabFragment
import com.google.android.material.appbar.AppBarLayout
import com.landario.common_dealer.Constant
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.entity.VersionBean
import com.landario.common_dealer.entity.event.PermissionEndEvent
import com.landario.common_dealer.entity.event.TabEvent
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.CommonUtils
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.SPUtils
import com.landario.common_dealer.utils.StringUtil
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.utils.UMeventStatistics
import com.landario.common_dealer.utils.YdTimeUtil
import com.landario.common_dealer.widget.ManualRadioGroup
import com.landario.common_dealer.widget.NoScrollViewPager
import com.dravibex.daniao.BuildConfig
import com.dravibex.daniao.R
import com.dravibex.daniao.base.MyApplication
import com.dravibex.daniao.adapter.BillPagerAdapter
import com.dravibex.daniao.dialog.BindInviteDialog
import com.dravibex.daniao.ui.main.callshow.CallShowFragment
import com.dravibex.daniao.ui.main.ring.RingtoneFragment
import com.dravibex.daniao.ui.main.ring.contract.VideoFragment
import com.dravibex.daniao.ui.main.calendar.FindFragment
import com.dravibex.daniao.ui.main.contract.MineFragment
import com.dravibex.daniao.update.AppUpdater
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：主界面
 */
class MainActivity : BaseKotlinActivity<MainContract.Presenter>(), MainContract.View {

    /**
     * Kept as a field so initListener can switch its call-log edit mode; initData always adds it
     * first, so it is page 0 of fragmentList.
     */
    private var callFragment: PhoneTabFragment? = null
    /**
     * 创建一个fragment容器的list集合，一定要保持fragment的先后顺序，和我们RadioButton的顺序先对应
     */
    private var fragmentList: MutableList<Fragment>? = null

    //退出标志
    private var exitTime = 0L
    //是否是新用户
    private var isNew = false

    //绑定邀请弹窗
    private var bindInviteDialog: BindInviteDialog? = null

    /**
     * showBindInviteDialog compares this with the same literal. initData overwrites it with the
     * "copy" intent extra, which is null when the extra is absent, so the check then fails and the
     * bind dialog is skipped.
     */
    private var copy: String? = "100000"


    //新人宝箱弹窗
    private var newTreasureHomeDialog: NewTreasureHomeDialog? = null

    //红包提示框
    private var chaiHongBaoDialog: HongbaoOpenDialog? = null

    //邀请拆
    private var inviteHomeDialog: InviteDialog? = null

    //新人宝箱是否弹过
    private var isShowNewTreasure: Boolean = false

    //是否弹过请求拆红包
    private var isChaiHongBao: Boolean = false

    //是否弹过请求活动邀请弹窗
    private var isHuoDong: Boolean = false

    // 红包弹窗是否展示过
    private var isCurrentEveryDay: Boolean = false

    // 每日红包弹窗
    private var homeEveryHongbaoFinishDialog: EveryDayWithdrawDialog? = null


    companion object {
        /**
         * Holds the latest activity, assigned in initView; onDestroy does not clear it.
         */
        var instance: MainActivity? = null


    }


    /**
     * initData triggers this through MainPresenter.getUserInfo. It stores the VIP flag under an
     * account key: a vipCardId of 0 stores false and any other value stores true. A null bean
     * leaves the stored value unchanged.
     */
    override fun getUserInfoSuccess(userBean: UserBean?) {
        if (userBean != null) {
            if (userBean.vipCardId == 0) {
                SPUtils.getInstance().setAccountData(this, "com.dravibex.daniaosp_is_vip", false)
            } else {
                SPUtils.getInstance().setAccountData(this, "com.dravibex.daniaosp_is_vip", true)
            }
        }
    }


    override fun showLoadingView() {
    }

    override fun showDismissView() {
    }

    override fun showToastMsg(msg: String) {
        ToastUtil.shortShow(this,msg)
    }


    //请求权限成功
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }


    //请求权限申请失败
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun initPermission() {
    }

    // 请求绑定师傅邀请ID
    private fun showBindInviteDialog() {
        // This is the first link after the version check. The dialog opens only when isNew is
        // true, the channel from CommonUtils is "official", copy equals its default literal, the
        // activity isn't finishing and the dialog exists. Every other case goes straight to
        // requestNewTreasureBox. Once the dialog is shown, the chain moves on only through
        // onBindInviteSuccess or onBindInviteFailed.
        LogUtils.e("请求绑定师傅邀请ID============", "=====开始====")
        if (isNew) {
            if (CommonUtils.getUmengChannel(BaseApplication.getContext()) == "official" && TextUtils.equals(
                    copy, "100000"
                )
            ) {
                if (!mActivity!!.isFinishing && bindInviteDialog != null) {
                    LogUtils.e("请求绑定师傅邀请ID============", "=====弹出====")
                    // On the sign page the dialog stays hidden and no callback fires, so
                    // requestNewTreasureBox is not reached from this path.
                    if (BaseApplication.getNowFragment() != Constant.SIGN_FIFITEEN_FLAG) {
                        bindInviteDialog?.show()
                    }
                } else {
                    LogUtils.e("请求绑定师傅邀请ID============", "=====失败====")
                    requestNewTreasureBox()
                }
            } else {
                LogUtils.e("请求绑定师傅邀请ID============", "=====失败====")
                requestNewTreasureBox()
            }
        } else {
            LogUtils.e("请求绑定师傅邀请ID============", "=====失败====")
            requestNewTreasureBox()
        }
    }

    // 请求拆红包
    private fun requestHongbao() {
        // Asks for pending red packets and continues in the callback rather than returning a
        // value.
        LogUtils.e("请求拆红包============", "=====开始====")
        TaskRequests.checkHongbao(mActivity, object : HongbaoListListener {
            override fun onHongbaoListResult(hongbaoListResult: HongbaoListResult?) {
                // The check time is saved on every result, including a null one. A null result or
                // a count of 0 or less skips to requestInviteDialog; otherwise showHongbaoDialog
                // takes over and the chain resumes from its confirm button.
                val currentTimeMillis = System.currentTimeMillis()
                SPUtils.getInstance()
                    .setAccountData(
                        mActivity,
                        "account_hongbao_check",
                        currentTimeMillis
                    )
                if (hongbaoListResult != null) {
                    if (hongbaoListResult.count <= 0) {
                        LogUtils.e("请求拆红包============", "=====失败====")
                        requestInviteDialog()
                    } else {
                        showHongbaoDialog(hongbaoListResult)
                    }
                } else {
                    LogUtils.e("请求拆红包============", "=====失败====")
                    requestInviteDialog()
                }
            }
        })
    }


    private fun handleBackPress() {
        // Two presses within 2000 ms close the activity, and because exitTime starts at 0 the
        // first press always shows the toast. For example, a press at t sets exitTime to t. A
        // second press at t + 1500 finishes, while one at t + 2500 shows the toast again and
        // restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.shortShow(this, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }


    /**
     * 首页判断每日红包有没有弹出过
     */
    private fun checkEverydayHongbaoDialog() {
        // Runs after the new treasure box step. When BaseApplication.isOpen(5) is false, or the
        // show-once key is already true, it moves on to requestHongbao.
        LogUtils.e("请求首页判断每日红包有没有弹出过", "everyday")
        if (BaseApplication.isOpen(5)) {
            if (!SPUtils.getInstance()
                    .getAccountData(
                        mActivity,
                        "com.belnelin.ttqw.sp_home_everyday_dialog_show",
                        false
                    )
            ) {
                // If isCurrentEveryDay is true because the daily dialog was cancelled earlier,
                // nothing further runs and the chain stops here.
                if (!isCurrentEveryDay) {
                    // The result goes to showEverydayHongbaoDialog unless it is null or its
                    // currentStatus is 4; in those cases requestHongbao runs instead.
                    TaskHelper.getInstance()
                        .fetchEverydayRedPacket(mActivity,
                            object : EveryDayHongBaoListener {
                                override fun onResult(entity: EveryDayHongBaoEntity?, extra: Any?) {
                                    if (entity != null && entity.currentStatus != 4) {
                                        LogUtils.e("请求首页判断每日红包有没有弹出了", "everyday弹出来了")
                                        showEverydayHongbaoDialog(entity)
                                    } else {
                                        LogUtils.e("请求首页弹出其他数据", "首页弹出其他数据")
                                        requestHongbao()
                                    }
                                }
                            }, false)
                }
            } else {
                requestHongbao()
            }
        } else {
            requestHongbao()
        }
    }

    // 请求活动
    private fun requestInviteDialog() {
        LogUtils.e("请求活动弹窗============", "=====开始====")
        // Limits the invite request to once per day by comparing the stored date string with
        // today's from YdTimeUtil. An equal value ends the chain with no request, while an empty
        // value or a different day fetches the invite.
        var invite_chai_data: String =
            SPUtils.getInstance().getAccountData(mActivity, "sp_key_yaoqing_chai_time")
        var dateStrFromLong = YdTimeUtil.getDateStrFromLong(System.currentTimeMillis())
        if (StringUtil.isNotEmpty(invite_chai_data)) {
            if (invite_chai_data == dateStrFromLong) {
                LogUtils.e("请求活动弹窗============", "=====失败====")
            } else {
                TaskRequests.fetchInvite(mActivity, object : InviteListener {
                    override fun onInviteResult(inviteEntity: InviteEntity?) {
                        // The date is saved as soon as any response arrives, even a null one, so a
                        // fetch that returns nothing still counts for today.
                        SPUtils.getInstance()
                            .setAccountData(
                                mActivity, "sp_key_yaoqing_chai_time",
                                YdTimeUtil.getDateStrFromLong(System.currentTimeMillis())
                            )
                        if (inviteEntity != null) {
                            showInviteDialog(inviteEntity)
                        } else {
                            LogUtils.e("请求活动弹窗============", "=====失败====")
                        }
                    }
                })
            }
        } else {
            // Same request as the branch above, taken when no date has been stored yet.
            TaskRequests.fetchInvite(mActivity, object : InviteListener {
                override fun onInviteResult(inviteEntity: InviteEntity?) {
                    SPUtils.getInstance()
                        .setAccountData(
                            mActivity, "sp_key_yaoqing_chai_time",
                            YdTimeUtil.getDateStrFromLong(System.currentTimeMillis())
                        )
                    if (inviteEntity != null) {
                        showInviteDialog(inviteEntity)
                    } else {
                        LogUtils.e("请求活动弹窗============", "=====失败====")
                    }
                }
            })
        }
    }

    // 请求新人宝箱
    private fun requestNewTreasureBox() {
        // Asks whether the new treasure box should appear, but only when BaseApplication.isOpen(5)
        // holds. Only a non-null entity with isShow true opens showNewTreasureDialog; every other
        // outcome continues with checkEverydayHongbaoDialog.
        LogUtils.e("请求新人宝箱============", "=====开始====")
        if (BaseApplication.isOpen(5)) {
            TaskRequests.fetchTreasureBoxShown(
                mActivity, 2,
                object : TreasureBoxShownCallback {
                    override fun onTreasureBoxShown(isShownEntity: NewTreasureBoxIsShowEntity?) {
                        if (isShownEntity != null) {
                            if (isShownEntity.isShow) {
                                showNewTreasureDialog()
                            } else {
                                LogUtils.e("请求新人宝箱============", "=====失败====")
                                checkEverydayHongbaoDialog()
                            }
                        } else {
                            LogUtils.e("请求新人宝箱============", "=====失败====")
                            checkEverydayHongbaoDialog()
                        }
                    }

                })
        } else {
            LogUtils.e("请求新人宝箱============", "=====失败====")
            checkEverydayHongbaoDialog()
        }
    }

    private fun initBindInviteDialog() {
        // Built once in initView and reused later. The submitted value is cast to String before
        // MainPresenter.bindInvite, so the dialog must pass a String or the cast throws.
        bindInviteDialog = BindInviteDialog(this, Gravity.CENTER,
            object : DialogCallBack {
                override fun onClick(inviteCode: Any) {
                    mPresenter!!.bindInvite(inviteCode as String)
                }

                // The body is empty, so closing the dialog without submitting does not advance the
                // popup chain.
                override fun onDismiss(code: Int) {

                }
            })
    }

    private fun showHongbaoDialog(hongbaoListResult: HongbaoListResult) {
        // isChaiHongBao lets this dialog open once per activity instance, and a repeat call skips
        // to requestInviteDialog. The flag is set before the visibility checks, so a dialog held
        // back by the sign page still counts as shown.
        if (!isChaiHongBao) {
            isChaiHongBao = true
            if (chaiHongBaoDialog == null) {
                chaiHongBaoDialog = HongbaoOpenDialog(
                    mActivity,
                    hongbaoListResult, object : SimpleActionListener {
                        // Confirming moves the chain on to the invite dialog; cancelling does
                        // nothing more.
                        override fun onConfirm() {
                            LogUtils.e("请求拆红包============", "=====关闭====")
                            requestInviteDialog()
                        }

                        override fun onCancel() {

                        }
                    })
            }
            if (!mActivity!!.isFinishing && !chaiHongBaoDialog!!.isShowing) {
                LogUtils.e("请求拆红包============", "=====弹出====")
                if (BaseApplication.getNowFragment() != Constant.SIGN_FIFITEEN_FLAG) {
                    chaiHongBaoDialog?.show()
                }
            }
            // Clearing the field on dismiss means a later call builds a new dialog with its own
            // result instead of reusing the closed one.
            chaiHongBaoDialog?.setOnDismissListener {
                chaiHongBaoDialog = null
            }
        } else {
            LogUtils.e("请求拆红包============", "=====失败====")
            requestInviteDialog()
        }
    }

    private fun showEverydayHongbaoDialog(everyDayHongBaoEntity: EveryDayHongBaoEntity) {
        // Unlike the other popups, this one has no per-instance flag; the show-once SPUtils key
        // written below is what stops it repeating.
        if (homeEveryHongbaoFinishDialog == null) {
            homeEveryHongbaoFinishDialog =
                EveryDayWithdrawDialog(mActivity,
                    everyDayHongBaoEntity, object : SimpleActionListener {
                        // Confirm clears isCurrentEveryDay and continues to requestHongbao. Cancel
                        // sets it to true, which makes a later checkEverydayHongbaoDialog call
                        // stop without a request.
                        override fun onConfirm() {
                            isCurrentEveryDay = false
                            requestHongbao()
                        }

                        override fun onCancel() {
                            UMeventStatistics.setUmevent(
                                mActivity,
                                "um_home_everyday_hongbao_show_click"
                            )
                            isCurrentEveryDay = true
                        }

                    })
        }
        if (!mActivity!!.isFinishing
            && !homeEveryHongbaoFinishDialog?.isShowing!! && BaseApplication.getNowFragment() != Constant.SIGN_FIFITEEN_FLAG
        ) {
            homeEveryHongbaoFinishDialog?.show()
        }
        // The show event is recorded and the key below is written whether or not the checks above
        // let the dialog appear.
        UMeventStatistics.setUmevent(
            mActivity,
            "um_home_everyday_hongbao_show_show"
        )

        // Once this is true, checkEverydayHongbaoDialog skips straight to requestHongbao. No code
        // in this class sets it back to false.
        SPUtils.getInstance().setAccountData(
            mActivity,
            "com.belnelin.ttqw.sp_home_everyday_dialog_show", true
        )
        LogUtils.e(
            "请求首页邀请数据设置", "---" + SPUtils.getInstance().getAccountData(
                mActivity,
                "com.belnelin.ttqw.sp_home_everyday_dialog_show",
                false
            )
        )
        homeEveryHongbaoFinishDialog?.setOnDismissListener {
            homeEveryHongbaoFinishDialog = null
        }
    }

    /**
     * This is the last link of the chain, and neither button continues it. Today's date is stored
     * again here, and isHuoDong allows one dialog per activity instance, so later calls only log.
     */
    private fun showInviteDialog(inviteEntity: InviteEntity?) {
        if (!isHuoDong) {
            SPUtils.getInstance()
                .setAccountData(
                    mActivity, "sp_key_yaoqing_chai_time",
                    YdTimeUtil.getDateStrFromLong(System.currentTimeMillis())
                )

            isHuoDong = true
            if (inviteHomeDialog == null) {
                inviteHomeDialog = InviteDialog(mActivity, inviteEntity, object : SimpleActionListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                })
            }
            if (!mActivity!!.isFinishing && !inviteHomeDialog!!.isShowing) {
                LogUtils.e("请求活动弹窗============", "=====弹出====")
                if (BaseApplication.getNowFragment() != Constant.SIGN_FIFITEEN_FLAG) {
                    inviteHomeDialog?.show()
                }
            }
            inviteHomeDialog?.setOnDismissListener {
                LogUtils.e("请求活动弹窗============", "=====关闭====")
                inviteHomeDialog = null
            }
        } else {
            LogUtils.e("请求活动弹窗============", "=====失败====")
        }
    }

    private fun showNewTreasureDialog() {
        // isShowNewTreasure allows one dialog per instance, and a repeat call goes to
        // requestHongbao. Confirm continues the chain with requestHongbao. Cancel opens the
        // treasure box page through GotoManager and records a click event without continuing.
        if (!isShowNewTreasure) {
            isShowNewTreasure = true
            if (newTreasureHomeDialog == null) {
                newTreasureHomeDialog = NewTreasureHomeDialog(
                    mActivity,
                    object : SimpleActionListener {
                        override fun onConfirm() {
                            LogUtils.e("请求新人宝箱============", "=====关闭====")
                            requestHongbao()
                        }

                        override fun onCancel() {
                            GotoManager.toNewTreasureBox(mActivity)
                            UMeventStatistics.setUmevent(
                                mActivity,
                                "um_home_new_treasure_box_dialog_get_click"
                            )
                        }
                    })
            }
            if (!mActivity!!.isFinishing && !newTreasureHomeDialog!!.isShowing) {
                LogUtils.e("请求新人宝箱============", "=====弹出====")
                if (BaseApplication.getNowFragment() != Constant.SIGN_FIFITEEN_FLAG) {
                    newTreasureHomeDialog?.show()
                    // The show event is counted only when the dialog actually opens, unlike the
                    // daily dialog, which records its event unconditionally.
                    UMeventStatistics.setUmevent(
                        mActivity,
                        "um_home_new_treasure_box_dialog_show"
                    )
                }
            }
            newTreasureHomeDialog?.setOnDismissListener {
                newTreasureHomeDialog = null
            }
        } else {
            LogUtils.e("请求新人宝箱============", "=====失败====")
            requestHongbao()
        }
    }

    private fun initList() {
        // Creates the empty page list that initData fills; it must run before initData, or the !!
        // calls there throw.
        fragmentList =mutableListOf<Fragment>()
    }

    override fun onVersionChecked(data: List<VersionBean>?) {
        // A null or empty list is treated like an up-to-date version and goes straight on to
        // showBindInviteDialog.
        if (data != null && data.isNotEmpty()) {
            // Only the first entry is compared with the installed BuildConfig.VERSION_CODE (256).
            // For example, a target code of 257 shows the updater, and the chain continues only
            // when onCancel fires.
            val targetVersion = data[0].code
            if (BuildConfig.VERSION_CODE < targetVersion) {
                LogUtils.e("请求版本升级============", "=====弹出====")
                // onGetMessage(PermissionEndEvent) reads this timestamp to skip a new version
                // request soon afterwards. It is saved only when an update is offered.
                SPUtils.getInstance().setAccountData(mActivity,"com.dravibex.daniaoversion_time",System.currentTimeMillis())
                // While the updater is open the chain waits; only its onCancel listener resumes it
                // with showBindInviteDialog.
                AppUpdater.getInstance().checkVersion(this, data[0], object : AppUpdater.UpdateCancelListener {
                        override fun onCancel() {
                            LogUtils.e("请求版本升级============", "=====关闭====")
                            showBindInviteDialog()
                        }
                    })
            } else {
                LogUtils.e("请求版本升级============", "=====失败====")
                showBindInviteDialog()
            }
        } else {
            LogUtils.e("请求版本升级============", "=====失败====")
            showBindInviteDialog()
        }
    }

    /**
     * A failed check shows the message and continues the chain as if no update existed.
     */
    override fun onVersionFailed(msg: String?) {
        ToastUtil.shortShow(this,msg)
        LogUtils.e("请求版本升级============", "=====失败====")
        showBindInviteDialog()
    }

    /**
     * Both bind outcomes dismiss the dialog if it is still showing. They also clear isNew, so
     * showBindInviteDialog won't offer it again in this instance, and then continue with
     * requestNewTreasureBox.
     */
    override fun onBindInviteFailed(msg: String?) {
        ToastUtil.shortShow(this,msg)
        bindInviteDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        isNew = false
        LogUtils.e("请求绑定师傅邀请ID============", "=====失败====")
        requestNewTreasureBox()
    }

    override fun onBindInviteSuccess() {
        ToastUtil.shortShow(this, "绑定成功")
        bindInviteDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        isNew = false

        LogUtils.e("请求绑定师傅邀请ID============", "=====失败====")
        requestNewTreasureBox()
    }


    override fun initData() {
        // Registers the two @Subscribe handlers; onDestroy unregisters them.
        EventBus.getDefault().register(this)
        ///初始化fragement的集合
        callFragment=PhoneTabFragment()
        // Page order follows the radio buttons: PhoneTabFragment at 0, CallShowFragment at 1,
        // GuidePagerFragment when isOpen(5), FindFragment when isOpen(6), and MineFragment last.
        // The list therefore holds 3, 4 or 5 pages, and the tab handlers derive their indices from
        // that size.
        fragmentList!!.add(callFragment!!)
        fragmentList!!.add(CallShowFragment())
        if (BaseApplication.isOpen(5)) {
            fragmentList!!.add(GuidePagerFragment())
            // The earn and sign buttons follow the same isOpen(5) switch that adds
            // GuidePagerFragment.
            findViewById<RadioButton>(R.id.rb_earn).visibility = View.VISIBLE
            findViewById<RadioButton>(R.id.rb_sign_fifteen).visibility = View.VISIBLE
        } else {
            findViewById<RadioButton>(R.id.rb_earn).visibility = View.GONE
            findViewById<RadioButton>(R.id.rb_sign_fifteen).visibility = View.GONE
        }
        if (BaseApplication.isOpen(6)) {
            fragmentList!!.add(FindFragment())
            findViewById<RadioButton>(R.id.rb_find_main).visibility = View.VISIBLE
        } else {
            findViewById<RadioButton>(R.id.rb_find_main).visibility = View.GONE
        }

        fragmentList!!.add(MineFragment())
        //声明适配器
        val pagerAdapter = BillPagerAdapter(supportFragmentManager, fragmentList!!)
        //绑定适配器
        findViewById<NoScrollViewPager>(R.id.mvp_contain_main).adapter = pagerAdapter
        //主界面默认显示索引为1的页面
        findViewById<NoScrollViewPager>(R.id.mvp_contain_main).currentItem = 1
        findViewById<RadioButton>(R.id.rb_home_main).isChecked = true
        //预加载全部页面
        findViewById<NoScrollViewPager>(R.id.mvp_contain_main).offscreenPageLimit = fragmentList?.size!!
        // These extras feed showBindInviteDialog later; a missing isNew defaults to false, which
        // skips the bind dialog.
        isNew = intent.getBooleanExtra("isNew", false)
        copy = intent.getStringExtra("copy")
        (mPresenter as MainPresenter).getUserInfo()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_main)
    }


    override fun initListener() {
        // Finds the button under the touch point and returns a Boolean to ManualRadioGroup. For
        // the home button, call-log editing is switched off when it is already checked (result
        // true) and on when it isn't (result false).
        findViewById<ManualRadioGroup>(R.id.rg_main).setExternalListener { event ->
            val checkView = findViewById<ManualRadioGroup>(R.id.rg_main).findViewByXY(
                event.x,
                event.y
            )
            if (checkView == findViewById<RadioButton>(R.id.rb_home_main)) {
                if (findViewById<RadioButton>(R.id.rb_home_main).isChecked) {
                    callFragment!!.setCallLogEditable(false)
                    return@setExternalListener true
                } else {
                    callFragment!!.setCallLogEditable(true)
                    return@setExternalListener false
                }
            } else if (checkView == findViewById<RadioButton>(R.id.rb_find_main)) {
                // Resets the find page header: the outer head becomes visible, the inner one is
                // hidden and the app bar expands. The ?. calls tolerate these views being absent.
                findViewById<LinearLayout>(R.id.ll_head_find)?.visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.fl_inside_head_find)?.visibility = View.GONE
                findViewById<AppBarLayout>(R.id.app_bar_find)?.setExpanded(true)
                return@setExternalListener false
            } else if (checkView == findViewById<RadioButton>(R.id.rb_sign_fifteen)) {
                // The sign button has no page in fragmentList. It stops playback, opens the sign
                // screen through TaskNavigatorImpl and returns true.
                VideoFragment.instance?.pausePlayback()
                RingtoneFragment.instance?.stopPlayback()
                TaskNavigatorImpl.getInstance().openCommonSign(mActivity)
                return@setExternalListener true
            }
            return@setExternalListener false
        }
        // Every case records the tab with BaseApplication.setNowFragment, which the popup methods
        // read, and moves the pager. All tabs except call-show also stop video and ringtone
        // playback first.
        findViewById<ManualRadioGroup>(R.id.rg_main).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // 首页  .
                R.id.rb_home_main -> {
                    //切换到第一个界面
                    VideoFragment.instance?.pausePlayback()
                    RingtoneFragment.instance?.stopPlayback()
                    BaseApplication.setNowFragment(Constant.ONE_CALL_FLAG)
                    findViewById<RadioButton>(R.id.rb_home_main).isChecked = true
                    findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(0)
                }

                R.id.rb_call_show_main -> {
                    BaseApplication.setNowFragment(Constant.TWO_CALL_SHOW_FLAG)
                    findViewById<RadioButton>(R.id.rb_call_show_main).isChecked = true
                    findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(1)
                }
                // 发现
                R.id.rb_find_main -> {
                    VideoFragment.instance?.pausePlayback()
                    RingtoneFragment.instance?.stopPlayback()
                    BaseApplication.setNowFragment(Constant.FOUR_FIND_FLAG)
                    findViewById<RadioButton>(R.id.rb_find_main).isChecked = true
                    // Find is index size - 2 for both allowed sizes: index 2 with 4 pages (no
                    // guide page) and index 3 with 5 pages. With 3 pages the find button is hidden
                    // and the pager is not moved.
                    val tempList=fragmentList
                    tempList?.let {
                        if (tempList.size==4){
                            findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(
                                tempList.size - 2
                            )
                        }else if (tempList.size==5){
                            findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(
                                tempList.size - 2
                            )
                        }

                    }

                }
                // 赚钱
                R.id.rb_earn -> {
                    //切换到第三个界面
                    VideoFragment.instance?.pausePlayback()
                    RingtoneFragment.instance?.stopPlayback()
                    BaseApplication.setNowFragment(Constant.THREE_EARN_MONEY_FLAG)
                    findViewById<RadioButton>(R.id.rb_earn).isChecked = true
                    // The guide page is always index 2: size - 2 with 4 pages and size - 3 with 5
                    // pages. With 3 pages the earn button is hidden and no branch matches.
                    val tempList =fragmentList
                    tempList?.let {
                        if (tempList.size == 4) {
                            findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(
                                tempList.size - 2
                            )
                        } else if (tempList.size==5){
                            findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(
                                tempList.size - 3
                            )
                        }
                    }
                }
                // 我的  .
                R.id.rb_mine_main -> {
                    VideoFragment.instance?.pausePlayback()
                    RingtoneFragment.instance?.stopPlayback()
                    BaseApplication.setNowFragment(Constant.FIVE_MINE_FLAG)
                    findViewById<RadioButton>(R.id.rb_mine_main).isChecked = true
                    // Mine is always the last page, whatever the list size.
                    findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(
                        fragmentList?.size!! - 1
                    )
                }
            }
        }
    }

    override fun initPresenter() {
        // mPresenter is used with !! elsewhere, and initData casts it to MainPresenter, so both
        // depend on this having run.
        mPresenter = MainPresenter()
        mPresenter?.attachView(this@MainActivity)
    }

    override fun initView() {
        // initList must come before initData fills the list; the bind dialog is built here once so
        // showBindInviteDialog can find it.
        MainActivity.instance = this
        initList()
        initBindInviteDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(permissionEndEvent: PermissionEndEvent) {
        // This is the entry point of the popup chain, delivered on the main thread; an event with
        // isEnd false is ignored.
        LogUtils.e("请求版本升级============", "=====开始====")
        if (permissionEndEvent.isEnd) {
            val versionTime = SPUtils.getInstance().getAccountData(mActivity,"com.dravibex.daniaoversion_time",0L)
            // Integer division means at least two whole minutes must pass: 90 s gives 1 and skips
            // to showBindInviteDialog, while 120 s gives 2 and requests the version. With the
            // default 0L the difference is large, so the first run always requests. When
            // MyApplication.getUserBean() is null nothing is requested and the chain does not
            // start.
            val elapsedMinutes = (System.currentTimeMillis() - versionTime) / 1000 / 60
            if (elapsedMinutes > 1) {
                if (MyApplication.getUserBean() != null) {
                    mPresenter!!.getVersion()
                }
            } else {
                LogUtils.e("请求版本升级============", "=====还在1分钟以内====")
                showBindInviteDialog()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(tabEvent: TabEvent) {
        // Lets other screens switch tabs. Only the mine and earn flags are handled, using the same
        // index rules as the radio group; other values are ignored.
        val tabPos = tabEvent.tabPos
        if (tabPos == Constant.FIVE_MINE_FLAG) {
            VideoFragment.instance?.pausePlayback()
            RingtoneFragment.instance?.stopPlayback()
            BaseApplication.setNowFragment(Constant.FIVE_MINE_FLAG)
            findViewById<RadioButton>(R.id.rb_mine_main).isChecked = true
            findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(
                fragmentList?.size!! - 1
            )
        } else if (tabPos == Constant.THREE_EARN_MONEY_FLAG) {
            //切换到第三个界面
            VideoFragment.instance?.pausePlayback()
            RingtoneFragment.instance?.stopPlayback()
            BaseApplication.setNowFragment(Constant.THREE_EARN_MONEY_FLAG)
            findViewById<RadioButton>(R.id.rb_earn).isChecked = true
            val tempList =fragmentList
            tempList?.let {
                if (tempList.size==4){
                    findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(
                        tempList.size - 2
                    )
                }else if (tempList.size==5){
                    findViewById<NoScrollViewPager>(R.id.mvp_contain_main).setCurrentItem(
                       tempList.size - 3
                    )
                }

            }


        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {//判断导航键是否是返回键
                handleBackPress()
                // The back key is handled by handleBackPress and returns false without calling
                // super.onKeyDown; every other key falls through to super.
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}

/*
 * Shows the user's avatar, phone or nickname and VIP state, and reloads them on every resume and
 * on each pull-to-refresh. A load first asks the presenter for user info. Only a nonzero vipCardId
 * leads to a second request, for the VIP expiry, whose answer arrives in showVipInfo. isFirst and
 * isRefresh record whether the load began in onResume or from a pull. firstOrRefresh counts the
 * dismiss callbacks still expected, so the dialog or spinner closes after the last request, or at
 * once on an error, a null bean or a non-VIP user.
 */
package com.dravibex.daniao.ui.main.mine.vip

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.entity.VipBean
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.utils.YdTimeUtil
import com.dravibex.daniao.R
import kotlinx.android.synthetic.main.activity_vip.*

/**
 * 会员Activity
 */
class VipActivity : BaseKotlinActivity<VipContract.VipPresenterContract>(), VipContract.VipView {
    private var isFirst: Boolean = false
    private var isRefresh: Boolean = false
    // Set to 2 at the start of each load, one per possible request; showDismissView counts it down
    // and 0 means no load is pending.
    private var firstOrRefresh: Int = 0
    // Read from the launching intent: 0 makes both VIP buttons open top-up, 1 makes them close
    // this screen, and any other value makes them do nothing.
    private var type: Int = 0

    override fun initData() {
        tv_title_left.visibility = View.VISIBLE
        tv_title_left.text = "会员"
        type = intent.getIntExtra("type", 0)
    }

    override fun initLayout() {
        setContentView(R.layout.activity_vip)
        ImmersionBar.with(this).reset().statusBarDarkFont(false).navigationBarColor(R.color.white).titleBar(full_head_vip).init()
    }

    override fun initListener() {
        srl_vip.setEnableRefresh(true)
        srl_vip.setOnRefreshListener {
            isRefresh = true
            firstOrRefresh = 2
            (mPresenter as VipPresenter).getUserInfo()
        }

        btn_small_vip_vip.setOnClickListener {
            if (type == 0) {
                GotoManager.toTopUp(this)
            } else if (type == 1) {
                finish()
            }
        }

        btn_vip_vip.setOnClickListener {
            if (type == 0) {
                GotoManager.toTopUp(this)
            } else if (type == 1) {
                finish()
            }
        }

        iv_back.setOnClickListener {
            finish()
        }
    }

    override fun initPermission() {
    }

    override fun initPresenter() {
        mPresenter = VipPresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRationaleAccepted(value: Int) {
    }

    override fun onRationaleDenied(value: Int) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, so coming back from another screen reloads the
        // data and shows the dialog again.
        isFirst = true
        firstOrRefresh = 2
        (mPresenter as VipPresenter).getUserInfo()
    }

    override fun showDismissView() {
        // Example for a VIP user: onResume sets the counter to 2, the first dismiss lowers it to
        // 1, and the second closes the dialog and resets it to 0. isFirst is checked before
        // isRefresh, so a pull made during a first load ends through the dialog branch.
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
                srl_vip.finishRefresh()
                isRefresh = false
                firstOrRefresh = 0
            }
        }
    }

    override fun showLoadingView() {
        // The dialog only shows while the counter is still 2, so the second request of a load does
        // not reopen it.
        if (firstOrRefresh == 2 && isFirst) {
            if (!mActivity!!.isFinishing) {
                dialog?.show()
            }
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
        // An error ends the load at once, whatever the counter holds.
        if (isFirst) {
            dialog?.dismiss()
            isFirst = false
            firstOrRefresh = 0
        } else if (isRefresh) {
            srl_vip.finishRefresh()
            isRefresh = false
            firstOrRefresh = 0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun getUserInfoSuccess(bean: UserBean?) {
        super.getUserInfoSuccess(bean)
        if (bean != null) {
            Glide.with(this)
                .load(bean.faceUrl)
                .into(iv_head_vip)
            // An empty or null phone falls back to the nickname.
            if (TextUtils.isEmpty(bean.phone)) {
                tv_phone_vip.text = bean.nickName
            } else {
                tv_phone_vip.text = bean.phone
            }

            // vipCardId 0 means no VIP card, so no VIP-time request follows and the load is closed
            // here instead of waiting for a second dismiss.
            if (bean.vipCardId==0) {
                tv_time_vip.text = "您还不是VIP会员"
                iv_vip_vip.visibility = View.GONE
                btn_small_vip_vip.visibility = View.VISIBLE

                if (isFirst) {
                    dialog?.dismiss()
                    isFirst = false
                    firstOrRefresh = 0
                } else if (isRefresh) {
                    srl_vip.finishRefresh()
                    isRefresh = false
                    firstOrRefresh = 0
                }
            } else {
                // The load stays open here; later showDismissView or showToastMsg calls close it.
                mPresenter?.getVipTime()
            }
        } else {
            // A null bean also ends the load and leaves the views unchanged.
            if (isFirst) {
                dialog?.dismiss()
                isFirst = false
                firstOrRefresh = 0
            } else if (isRefresh) {
                srl_vip.finishRefresh()
                isRefresh = false
                firstOrRefresh = 0
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showVipInfo(vipBean: VipBean?) {
        // A null bean changes nothing on screen.
        if (vipBean != null) {
            // The expiry is parsed with the pattern yyyy-MM-dd HH:mm:ss. A compareToToday result
            // of 9999 is shown as permanent VIP, and any other result is shown as a dated expiry.
            if (YdTimeUtil.compareToToday(
                    YdTimeUtil.stringToDate(vipBean.getVipExpireTime(), "yyyy-MM-dd HH:mm:ss")
                ) == 9999
            ) {
                tv_time_vip.text = "您是永久VIP会员"
                iv_vip_vip.visibility = View.VISIBLE
                btn_small_vip_vip.visibility = View.GONE
            } else {
                tv_time_vip.text = "VIP到期: " + YdTimeUtil.getYMDWithPoint(
                    YdTimeUtil.stringToDate(vipBean.getVipExpireTime(), "yyyy-MM-dd HH:mm:ss")
                )
                iv_vip_vip.visibility = View.VISIBLE
                btn_small_vip_vip.visibility = View.GONE
            }
        }
    }

}

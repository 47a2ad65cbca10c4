/*
 * Runs the launch screen: once permissions are settled, it asks the presenter for the per-channel
 * configuration and writes a set of boolean feature switches into SPUtils. It may show a splash
 * ad, then opens either the login screen or MainActivity. The presenter reports back through
 * applyChannelConfig on success and showToastMsg on error. Every branch ends in navigateNext,
 * either directly or later from the ad listener's onEnd or onError. jumpCount lets only the first
 * navigateNext call navigate, so duplicate callbacks cannot open two screens.
 */
package com.dravibex.daniao.ui.splash

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.MiitHelper
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.ConfigChannelBean
import com.landario.common_dealer.manager.CSJAdManager
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.CommonUtils
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.SPUtils
import com.landario.common_dealer.utils.ToastUtil
import com.cyrilia.task.http.TaskRequests
import com.dravibex.daniao.R
import com.dravibex.daniao.base.MyApplication
import com.dravibex.daniao.ui.main.MainActivity
import com.ta.utdid2.device.UTDevice
import pub.devrel.easypermissions.EasyPermissions

class SplashActivity : BaseKotlinActivity<SplashContract.SplashPresenter>(), SplashContract.SplashView {

    /**
     * Counts navigateNext calls, starting at 1, and only the call that sees 1 navigates. For
     * example, if the ad reports onEnd and then onError, the first call sees 1, navigates and
     * raises it to 2; the second call sees 2, does nothing and leaves it at 3.
     */
    private var jumpCount = 1
    /**
     * 加载开屏广告
     */
    private fun loadSplashAd() {
        val mCSJAdManager = CSJAdManager(
            CSJAdManager.Builder(this)
        )
        mCSJAdManager.init()
        mCSJAdManager.loadSplash()
        // Both ad outcomes, failure and normal end, lead to navigateNext, so the splash leaves
        // whichever way the ad finishes.
        mCSJAdManager.setOnSplashListener(object : CSJAdManager.OnSplashListener {
            override fun onError() {
                navigateNext()
            }

            override fun onEnd() {
                navigateNext()
            }

            override fun onStart(view: View?) {
                // The container is cleared before the ad view is added, so a repeated onStart
                // never leaves two views in fl_splash.
                findViewById<FrameLayout>(R.id.fl_splash).removeAllViews()
                findViewById<FrameLayout>(R.id.fl_splash).addView(view)
            }
        })
    }

    override fun onRationaleDenied(requestCode: Int) {
        LogUtils.i("easyPermission++++onRationaleDenied", "" + requestCode.toString())
    }

    override fun onRationaleAccepted(requestCode: Int) {
        LogUtils.i("easyPermission++++onRationaleAccepted", "" + requestCode.toString())
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        LogUtils.i(
            "easyPermission++++onPermissionsGranted",
            requestCode.toString() + "    size    " + perms.size
        )
        // The config is fetched whether permissions are granted or denied, so a refusal never
        // stalls the splash.
        mPresenter!!.getConfigByChannel()
    }

    /**
     * A 0 in a *Hide field stores true (enabled) and any other value stores false. A non-zero
     * hideFlag overrides every other field. A null bean falls back by channel instead of by
     * config.
     */
    override fun applyChannelConfig(bean: ConfigChannelBean?) {
        bean?.let {
            if (it.hideFlag == 0) {
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open", true)
                // With ads enabled, navigation is left to the ad listener; otherwise navigateNext
                // runs right here. finish() does not end this method, so the switches below are
                // still written after it.
                if (it.adHide == 0) {
                    loadSplashAd()
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_adv", true)
                } else {
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_adv", false)
                    navigateNext()
                }
                if (it.callRingHide == 0) {
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_ring", true)
                } else {
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_ring", false)
                }
                if (it.newsHide == 0) {
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_new", true)
                } else {
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_new", false)
                }
                if (it.fortuneHide == 0) {
                    SPUtils.getInstance().setAccountData(mActivity,"com.dravibex.daniaosp_is_open_lucky", true)
                } else {
                    SPUtils.getInstance().setAccountData(mActivity,"com.dravibex.daniaosp_is_open_lucky", false)
                }
                if (it.earnMoneyHide == 0) {
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_earn_money", true)
                } else {
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_earn_money", false)
                }
                if (it.findHide == 0) {
                    // On the official channel, find stays off even when the config enables it:
                    // findHide 0 with channel "official" stores false.
                    if (TextUtils.equals("official", CommonUtils.getUmengChannel(mActivity)))
                        SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_find", false)
                    else
                        SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_find", true)
                } else {
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_find", false)
                }
            } else {
                // A non-zero hideFlag disables all seven switches, whatever the other fields hold.
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open",false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_adv", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_ring", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_new", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_lucky", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_earn_money", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_find", false)

                navigateNext()
            }
        } ?: run {
            // bean 为 null 时
            if (TextUtils.equals("official", CommonUtils.getUmengChannel(mActivity))) {
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open", true)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_adv", true)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_ring", true)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_new", true)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_lucky", true)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_earn_money", true)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_find", false)
            } else {
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_adv", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_ring", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_new", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_lucky", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_earn_money", false)
                SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_find", false)
            }

            navigateNext()
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_splash)
        // Sets dark status-bar icons and a black navigation bar, with reset() applied first so
        // earlier ImmersionBar settings do not carry over.
        ImmersionBar.with(this).reset().statusBarDarkFont(true).navigationBarColor(R.color.black).init()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun showLoadingView() {
    }

    override fun showDismissView() {
    }

    override fun initPermission() {
        if (isFinishing) return
        //检查权限
        val perms = arrayOf<String>(
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION
        )
        // All four permissions are checked together, and all must already be held for the config
        // to be fetched at once. Otherwise EasyPermissions shows the rationale text, and the
        // result returns to onPermissionsGranted or onPermissionsDenied with request code 10001.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // Do what you want when permission allowed here.
            LogUtils.i("easyPermission++++initPermission", "全部同意了")
            mPresenter!!.getConfigByChannel()
        } else {
            // Do what you want when permission denied here.
            EasyPermissions.requestPermissions(
                this,
                "请授予权限，否则影响部分使用功能",
                10001,
                *perms
            )
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogUtils.i(
            "easyPermission++++onPermissionsDenied",
            requestCode.toString() + "    size    " + perms.size
        )
        // Denial also goes on to the config fetch. If one request reports both granted and denied
        // permissions, the config is fetched twice, and jumpCount keeps navigation to a single
        // screen.
        mPresenter!!.getConfigByChannel()
    }

    override fun initView() {
        // A splash opened above an existing task finishes and goes no further (initPermission
        // checks isFinishing, so no config is fetched and nothing opens a second time).
        if (!isTaskRoot) {
            LogUtils.e("SplashActivity_isTaskRoot", "isTaskRoot")
            finish()
            return
        }
        val utdid = UTDevice.getUtdid(this)
        // Written on every launch, overwriting any earlier value.
        SPUtils.getInstance().setAccountData(this, "com.dravibex.daniaosp_android_utdid", utdid)

        val mHelper = MiitHelper()
        // The id is delivered through OnIdsAvailed rather than returned, and it is stored exactly
        // as given, null included.
        mHelper.getDeviceIds(
            mActivity,
            object : MiitHelper.AppIdsUpdater {
                override fun OnIdsAvailed(isSupportOaid: Boolean, id: String?) {
                    LogUtils.e("androidImei", id)
                    SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniao.sp_android_imei", id)
                }
            })

        // Resets version_time to 0 on every launch.
        SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaoversion_time", 0L)
        TaskRequests.fetchConfig(mActivity, "", null)

        // Clears this flag on every launch. Its key uses a different prefix from the other keys
        // here, so readers must use this exact string.
        SPUtils.getInstance()
            .setAccountData(mActivity, "com.belnelin.ttqw.sp_home_everyday_dialog_show", false)
    }

    override fun initPresenter() {
        // initPermission and the permission callbacks dereference mPresenter with !!, so this
        // assignment must come before them.
        mPresenter = SplashPresenterImpl()
        mPresenter?.attachView(this)
    }

    /**
     * Users with no stored user bean go to login, all others go to MainActivity, and the splash
     * finishes in both cases. Calls after the first only increment jumpCount.
     */
    fun navigateNext() {
        if (jumpCount == 1) {
            if (MyApplication.getUserBean() == null) {
                GotoManager.toLogin(mActivity)
                finish()
            } else {
                //调转至主页
                val intent = Intent(mActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        jumpCount += 1
    }

    /**
     * Receives the presenter's error message and shows it. It then applies the null-config channel
     * fallback and navigates, so a failed request still moves the user on.
     */
    override fun showToastMsg(msg: String) {
        ToastUtil.shortShow(this, msg)
        if (TextUtils.equals("official", CommonUtils.getUmengChannel(mActivity))) {
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open", true)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_adv", true)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_ring", true)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_new", true)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_lucky", true)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_earn_money", true)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_find", false)
        } else {
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open", false)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_adv", false)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_ring", false)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_new", false)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_lucky", false)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_earn_money", false)
            SPUtils.getInstance().setAccountData(mActivity, "com.dravibex.daniaosp_is_open_find", false)
        }
        navigateNext()
    }
}

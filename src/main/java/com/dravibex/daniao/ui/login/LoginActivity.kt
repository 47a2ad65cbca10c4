/*
 * Runs a login screen that signs the user in through WeChat OAuth and then uploads a device
 * profile. Startup asks the presenter for the "packageList" config and shows a privacy dialog
 * until it has been accepted once. The login button asks for the "wxLoginAppId" config, and
 * getConfigSuccess then starts the WeChat auth request, asking for READ_PHONE_STATE first if it is
 * missing. The auth code comes back as a LoginEvent and is passed to loginByWeChat together with
 * the inviter code in copy. On success the user is stored, device data is uploaded and
 * MainActivity opens, while two flags decide which presenter calls show the loading dialog.
 */
package com.dravibex.daniao.ui.login

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import com.cyrilia.task.util.PreferenceHelper
import com.cyrilia.task.util.TextHelper
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.ConfigBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.entity.event.LoginEvent
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.AliWxUtil
import com.landario.common_dealer.utils.ComPermissionUtils
import com.landario.common_dealer.utils.CommonUtils
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.SPUtils
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.widget.NoDoubleClickLinearLayout
import com.landario.common_dealer.widget.NoDoubleClickTextView
import com.dravibex.daniao.R
import com.dravibex.daniao.view.dialog.SecretDialog
import com.dravibex.daniao.ui.main.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

/**
 * @desc 登路
 **/
class LoginActivity : BaseKotlinActivity<LoginContract.Presenter>(), LoginContract.View2 {
    /**
     * Time of the last back press in milliseconds; starting at 0 means the first press always
     * shows the exit toast.
     */
    private var exitTime: Long = 0

    /**
     * Set by the login button and cleared in showDismissView, so only the app-id request and the
     * WeChat login show the loading dialog.
     */
    private var isGetWxAppId = false
    private var isLoginWithWx = false
    private var secretDialog: SecretDialog? = null
    /**
     * Latest accelerometer axes, written by listener while isGetXYZ is false and read by
     * submitDeviceInfo.
     */
    var x = 0f
    var y = 0f
    var z = 0f
    var isGetXYZ = false
    private var senSensorManager: SensorManager? = null
    private var senAccelerometer: Sensor? = null
    var batteryStatusStr: String? = null
    /**
     * Filled by the login-action broadcast; a missing extra becomes the text "null" because of
     * toString on a nullable String.
     */
    private var mCode = ""
    private var mWxBack = false
    /**
     * Raw EXTRA_LEVEL value from the battery broadcast; EXTRA_SCALE is not read, so this is not a
     * percentage.
     */
    var batteryPos = 0
    var batteryStatus = 0
    /**
     * URL-decoded "packageList" config value, passed into the device comment on login.
     */
    private var configItem: String? = null
    private var wxAppId: String = ""
    /**
     * Inviter code sent with the login and passed to MainActivity; it stays "100000" when no
     * inviter is found.
     */
    private var copy: String = "100000"

    private var listener: SensorEventListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            val values = event.values
            if (!isGetXYZ) {
                x = values[0]
                y = values[1]
                z = values[2]
            }
        }

        override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        }
    }

    /**
     * The null check means the listener is registered only once; onDestroy removes it.
     */
    private fun registerSensor() {
        if (senSensorManager == null) {
            senSensorManager =
                mActivity!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            senAccelerometer = senSensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            senSensorManager!!.registerListener(listener, senAccelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    /**
     * One receiver instance handles both the WeChat login action and battery changes. It is
     * registered under two filters, and the single unregisterReceiver in onDestroy removes both.
     */
    private val mRefreshBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.dravibex.daniao.action_login_wx" -> {
                    mCode = intent.getStringExtra("com.dravibex.daniao.key_data").toString()
                    mWxBack = true
                }
                Intent.ACTION_BATTERY_CHANGED -> {
                    batteryPos = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)
                    // Any other status, for example BATTERY_STATUS_UNKNOWN, gives an empty label.
                    this@LoginActivity.batteryStatusStr = when (batteryStatus) {
                        BatteryManager.BATTERY_STATUS_CHARGING -> "充电状态"
                        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "未充电"
                        BatteryManager.BATTERY_STATUS_FULL -> "电池满"
                        BatteryManager.BATTERY_STATUS_DISCHARGING -> "放电中"
                        else -> ""
                    }
                }
            }
        }
    }

    override fun initLayout() {
        setContentView(R.layout.activity_login)
        ImmersionBar.with(this).reset().statusBarDarkFont(true).navigationBarColor(R.color.black).init()
    }

    /**
     * The dialog is shown only if initSecretDialog has already created it; otherwise the safe call
     * skips it.
     */
    override fun initData() {
        registerSensor()
        (mPresenter as LoginPresenter).getConfig(
            arrayOf("packageList").toList()
        )
        // Defaults to true, so the privacy dialog appears until the user accepts it.
        val isSecret = SPUtils.getInstance().getAccountData(this, "com.dravibex.daniaosp_is_secret", true)
        if (isSecret) {
            if (
                !mActivity!!.isFinishing
            ) {
                secretDialog?.show()
            }
        }
    }

    private fun initSecretDialog() {
        secretDialog = SecretDialog(
            this,
            Gravity.CENTER,
            object : DialogCallBack {
                // A value of 2 closes the screen. A value of 1 stores false, so the dialog is not
                // shown on later launches. Any other value does nothing.
                override fun onClick(data: Any?) {
                    if (data == 2) {
                        finish()
                    } else if (data == 1) {
                        SPUtils.getInstance().setAccountData(this@LoginActivity, "com.dravibex.daniaosp_is_secret", false)
                    }
                }

                override fun onDismiss(code: Int) {

                }
            }
        )
    }

    override fun initView() {
        initSecretDialog()
        EventBus.getDefault().register(this)
        // RECEIVER_NOT_EXPORTED limits the login action to broadcasts sent from inside the app.
        registerReceiver(
            mRefreshBroadcastReceiver,
            IntentFilter("com.dravibex.daniao.action_login_wx"),
            Context.RECEIVER_NOT_EXPORTED
        )
        // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives soon after
        // registering rather than waiting for a change.
        registerReceiver(mRefreshBroadcastReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // After 200 ms the inviter is read. An empty result keeps "100000"; anything else replaces
        // copy.
        Handler().postDelayed({
            copy = if (TextUtils.isEmpty(CommonUtils.getInviter(this).toString())) "100000" else CommonUtils.getInviter(
                this
            ).toString()
        }, 200)
    }

    override fun initListener() {
        val llServiceLogin = findViewById<View>(R.id.ll_service_login) as NoDoubleClickLinearLayout
        llServiceLogin.setOnClickListener {
            GotoManager.toService(
                mActivity,
                "http://static.appsite.example/app/html/help.htm",
                "联系客服"
            )
        }
        findViewById<NoDoubleClickTextView>(R.id.tv_user_login).setOnClickListener {
            GotoManager.toWebView(
                this@LoginActivity,
                "http://static.appsite.example/img/app/html/protocol-100.html",
                "用户服务协议"
            )
        }
        findViewById<NoDoubleClickTextView>(R.id.tv_secret_login).setOnClickListener {
            GotoManager.toWebView(
                this@LoginActivity,
                "http://static.appsite.example/img/app/html/userProtocol-100.html",
                "用户隐私协议"
            )
        }
        // The flag is set before the request so showLoadingView already sees it when the presenter
        // starts loading.
        findViewById<NoDoubleClickLinearLayout>(R.id.btn_login).setOnClickListener {
            isGetWxAppId = true;
            (mPresenter as LoginPresenter).getConfig(
                arrayOf("wxLoginAppId").toList()
            )
        }
    }

    /**
     * Receives the WeChat auth code on the main thread. It sets isLoginWithWx so the loading
     * dialog covers the login call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(loginEvent: LoginEvent) {
        LogUtils.e("wx++++", loginEvent.code)
        isLoginWithWx = true
        mPresenter?.loginByWeChat(loginEvent.code, copy)
    }

    override fun initPresenter() {
        mPresenter = LoginPresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {

    }

    override fun onRationaleDenied(requestCode: Int) {
        LogUtils.i("easyPermission++++onRationaleDenied", "" + requestCode)
    }

    override fun onRationaleAccepted(requestCode: Int) {
        LogUtils.i("easyPermission++++onRationaleAccepted", "" + requestCode)
    }

    /**
     * Builds the device upload from phone identifiers, SIM state and a comment made of the
     * accelerometer axes, battery label and level, and the package list config.
     */
    private fun submitDeviceInfo() {
        val serialId = CommonUtils.getSerialId(this)
        val subscriberId = CommonUtils.getSubscriberId(this)
        val androidId = CommonUtils.getAndroidId()
        val deviceModel = CommonUtils.getDeviceModel()
        // SIM readiness is sent as "1" or "0".
        val isSimStateReady = if (CommonUtils.getSimState(this)) "1" else "0"
        mPresenter?.uploadDevice(
            serialId,
            subscriberId,
            androidId,
            deviceModel,
            isSimStateReady,
            CommonUtils.getComment(
                this,
                x, y, z, batteryStatusStr, batteryPos, configItem
            )
        )
    }

    /**
     * A null user does nothing. Otherwise the steps run in order: save the user, upload device
     * info, open MainActivity with copy and isNew, then finish this screen.
     */
    override fun onLoginSuccess(userBean: UserBean?) {
        userBean?.let {
            PreferenceHelper.getInstance().putUser(this.mActivity, it)
            SPUtils.getInstance().setAccountData(
                this,
                "com.dravibex.daniaosp_user_bean",
                Gson().toJson(userBean)
            )
            submitDeviceInfo()
            val intent = Intent(mActivity, MainActivity::class.java)
            intent.putExtra("copy", copy)
            intent.putExtra("isNew", userBean.isNew)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Runs after the READ_PHONE_STATE request from startWxLogin. It sends the same auth request as
     * the granted branch there, using the stored wxAppId.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtils.i("easyPermission++++onPermissionsDenied", "" + requestCode)
        BaseApplication.mWxApi = WXAPIFactory.createWXAPI(this@LoginActivity, wxAppId, false)
        BaseApplication.mWxApi.registerApp(wxAppId)
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "diandi_wx_login"
        BaseApplication.mWxApi.sendReq(req)
    }

    /**
     * A null or empty list is ignored. A "wxLoginAppId" entry is decoded and saved, and starts the
     * WeChat login only if it is non-empty, so an empty id is saved but no login starts. A
     * "packageList" entry fills configItem.
     */
    override fun getConfigSuccess(configBeanList: MutableList<ConfigBean>?) {
        super.getConfigSuccess(configBeanList)
        if (null != configBeanList && configBeanList.isNotEmpty()) {
            for (configBean: ConfigBean in configBeanList) {
                if (TextUtils.equals(configBean.contentKey, "wxLoginAppId")) {
                    wxAppId = TextHelper.urlDecode(configBean.contentValue)
                    run {
                        SPUtils.getInstance().setAccountData(
                            mActivity,
                            "com.dravibex.daniaois_wx_app_id",
                            wxAppId
                        )
                    }
                    if (wxAppId.isNotEmpty()) {
                        startWxLogin()
                    }
                } else if (TextUtils.equals(
                        configBean.contentKey,
                        "packageList"
                    )
                ) {
                    configItem = TextHelper.urlDecode(configBean.contentValue)
                }
            }
        }
    }

    /**
     * If WeChat is not installed, a toast is shown. Otherwise the auth request is sent directly
     * when READ_PHONE_STATE is granted, or the permission is requested with code 10001 and the
     * flow continues in onPermissionsGranted or onPermissionsDenied.
     */
    private fun startWxLogin() {
        if (!AliWxUtil.isWxInstalled(this)) {
            ToastUtil.shortShow(this, "您还未安装微信客户端")
        } else {
            if (EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.READ_PHONE_STATE,
                )
            ) {
                BaseApplication.mWxApi = WXAPIFactory.createWXAPI(this, wxAppId, false)
                BaseApplication.mWxApi.registerApp(wxAppId)
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "diandi_wx_login"
                BaseApplication.mWxApi.sendReq(req)
            } else {
                EasyPermissions.requestPermissions(
                    this,
                    "请授予权限，否则影响部分使用功能",
                    10001,
                    Manifest.permission.READ_PHONE_STATE
                )
            }
        }
    }

    /**
     * Both flags false, as in the startup packageList request, means no dialog is shown.
     */
    override fun showLoadingView() {
        if (isGetWxAppId) {// 登录时判断是否获取了微信的appId
            if (
                !mActivity!!.isFinishing
            ) {
                dialog?.show()
            }
        } else if (isLoginWithWx) {//微信登录
            if (
                !mActivity!!.isFinishing
            ) {
                dialog?.show()
            }
        }
    }

    /**
     * Each call clears at most one flag, and isGetWxAppId is checked first. For example, after a
     * login tap the app-id response clears isGetWxAppId, and the later WeChat login clears
     * isLoginWithWx.
     */
    override fun showDismissView() {
        if (
            !mActivity!!.isFinishing
        ) {
            if (isGetWxAppId) {
                dialog?.dismiss()
                isGetWxAppId = false
            } else if (isLoginWithWx) {
                dialog?.dismiss()
                isLoginWithWx = false
            }
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    /**
     * The back key never reaches super, so leaving the screen goes only through exitOnBackPress.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                exitOnBackPress()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Two presses within 2000 ms finish the screen. For example, a press at t shows the toast and
     * stores t; a press at t+1500 finishes; a press at t+2500 shows the toast again.
     */
    private fun exitOnBackPress() {
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.shortShow(this, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    /**
     * Logs the first denied permission and sends the user to the permission settings screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        LogUtils.i("easyPermission++++onPermissionsDenied", "${requestCode} " + "  ${perms[0]}")
        ComPermissionUtils.toPermissionActivity(this)
    }

    /**
     * Undoes what initView and registerSensor set up: both receiver registrations, the EventBus
     * subscription and the sensor listener, then dismisses and drops the privacy dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(mRefreshBroadcastReceiver)
        EventBus.getDefault().unregister(this)
        senSensorManager?.unregisterListener(listener)
        if (null != secretDialog) {
            if (secretDialog!!.isShowing) {
                secretDialog?.dismiss()
            }
            secretDialog = null
        }
    }

}

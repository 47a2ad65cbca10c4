/*
 * Shows an outgoing free-call screen that places a call request through the presenter and then
 * follows the call through EventBus events. Each resume before ringing checks that GPS is on, then
 * location permission, then gets a location fix (polling if needed) and calls requestCall with the
 * coordinates and a stored route id. showCallSuccess keeps the record id, a hook event submits it
 * back, and an end event records the duration and closes the screen. EventBus registration in
 * initView is paired with unregistering in onDestroy, which also posts CallAdvEvent with type and
 * time.
 */
package com.example.freephone.activity.call

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import com.example.freephone.R
import com.example.freephone.calllog.PhoneNumberHelper
import com.example.freephone.dialog.LockedDialog
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.FreeCallBean
import com.landario.common_dealer.entity.event.CallAdvEvent
import com.landario.common_dealer.entity.event.CallEndEvent
import com.landario.common_dealer.entity.event.CallHookEvent
import com.landario.common_dealer.entity.event.CallRingEvent
import com.landario.common_dealer.utils.ComPermissionUtils
import com.landario.common_dealer.utils.LocationUtils
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.SPUtils
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.widget.NoDoubleClickButton

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class CallPhoneActivity : BaseKotlinActivity<CallContract.CallPresenter>(), CallContract.CallView {
    /**
     * type comes from the launch extras and is only sent back in CallAdvEvent; time stays 0 unless
     * a CallEndEvent with isEnd arrives.
     */
    private var type: Int = 0
    private var time: Int = 0
    private var gpsDialog: LockedDialog? = null
    /**
     * Once a ring event sets this, onResume stops re-running the location check, so coming back to
     * the screen does not request the call again.
     */
    private var isRing: Boolean = false
    private var locationRunnable: Runnable? = null
    /**
     * Null until showCallSuccess gets a bean; hook events are ignored while it is null.
     */
    private var userCallRecordId: Int? = null
    private var number: String = ""
    private var called: String = ""
    private var longitude: String = ""
    private var latitude: String = ""
    private var animation: Animation? = null
    private val locationHandler = Handler()
    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun initPermission() {

    }

    override fun showDismissView() {
    }

    override fun showLoadingView() {
    }

    companion object CallLauncher {

        @JvmStatic
        fun launch(activity: Activity, number: String, called: String, type: Int) {
            val intent = Intent(activity, CallPhoneActivity::class.java)
            intent.putExtra("number", number)
            intent.putExtra("called", called)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // A missing extra becomes the text "null", because toString on a null String? returns
        // "null" and not an empty string.
        number = intent?.getStringExtra("number").toString()
        // Spaces are removed, so "138 0000 0000" becomes "13800000000" before it is shown, looked
        // up for its region and sent in requestCall.
        called = getIntent().getStringExtra("called")?.replace(" ", "").toString()
        type = getIntent().getIntExtra("type", 0)
        findViewById<TextView>(R.id.ac_cp_phone_number).text = called
        findViewById<TextView>(R.id.ac_cp_phone_location).text = "【" + PhoneNumberHelper.getGeoDescription2(this, called) + "】"
        startCallAnimation()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_call_phone)
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).navigationBarColor(R.color.white).init()
    }

    override fun initListener() {
        findViewById<NoDoubleClickButton>(R.id.ac_ui_phone_hangup).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                // Finishing leads to onDestroy, which still posts CallAdvEvent, with time 0 if the
                // call never ended.
                finish()
            }

        })
    }

    override fun initPresenter() {
        mPresenter = CallPresenterImpl()
        // Attaching lets presenter results reach showCallSuccess, showCallStatus and showToastMsg.
        mPresenter?.attachView(this)
    }

    override fun initView() {

        // The three onGetMessage overloads are the subscribers; onDestroy unregisters them.
        EventBus.getDefault().register(this)
    }

    override fun showCallSuccess(phone: String, bean: FreeCallBean?) {
        findViewById<TextView>(R.id.ac_cp_describe2).text = "呼叫成功，请耐心等待回拨电话！"
        // A null bean leaves any earlier record id unchanged.
        bean?.let {
            userCallRecordId = it.userCallRecordId
        }
    }

    override fun showCallStatus(status: String, flag: Int, phone: String) {
        findViewById<TextView>(R.id.ac_cp_describe2).text = status
    }

    private fun isGpsEnabled(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun requestLocation() {
        // Cancels a pending retry so that a repeated check, for example on a second onResume, does
        // not start a second polling loop.
        locationRunnable?.let { locationHandler.removeCallbacks(it) }

        val bestLocation = LocationUtils.getBestLocation(this)
        if (bestLocation != null) {

            latitude = bestLocation.latitude.toString()
            longitude = bestLocation.longitude.toString()
            // The route id defaults to -1, so "-1" is sent when nothing is stored.
            val nowRouteId =
                SPUtils.getInstance().getAccountData(this, "com.dravibex.daniaosp_now_route_id", -1).toString()
            mPresenter?.requestCall(number, called, longitude, latitude, nowRouteId)
        } else {

            ToastUtil.longShow(this, "正在获取定位中，请稍后～")
            // 启动定时器，每隔一秒获取一次位置信息
            locationRunnable = object : Runnable {
                override fun run() {
                    val bestLocation = LocationUtils.getBestLocation(this@CallPhoneActivity)

                    if (bestLocation != null) {
                        latitude = bestLocation.latitude.toString()
                        longitude = bestLocation.longitude.toString()
                        val nowRouteId = SPUtils.getInstance().getAccountData(
                            this@CallPhoneActivity,
                            "com.dravibex.daniaosp_now_route_id",
                            -1
                        ).toString()
                        mPresenter?.requestCall(number, called, longitude, latitude, nowRouteId)
                        // Clears any queued copy; because this run does not post itself again,
                        // polling ends after the first fix.
                        locationHandler.removeCallbacks(this)
                        LogUtils.e("location++++", "${longitude}++++")
                    } else {
                        // No fix yet, so another attempt is made in 1 second.
                        locationHandler.postDelayed(this, 1000)
                        LogUtils.e("location++++", "${longitude}循环中")
                    }
                }
            }
            // The first retry waits 2 seconds, and later retries come every second. Retries stop
            // once a fix arrives, a later requestLocation call replaces them, or onDestroy removes the runnable.
            locationHandler.postDelayed(locationRunnable!!, 2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        animation?.cancel()
        locationRunnable?.let { locationHandler.removeCallbacks(it) }
        EventBus.getDefault().unregister(this)
        // It is posted after unregistering, and time is 0 when no end event was received.
        EventBus.getDefault().post(CallAdvEvent(type, time))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(callEndEvent: CallEndEvent) {
        LogUtils.e("********callEnd", "yes")
        // An event with isEnd false neither updates time nor closes the screen.
        if (callEndEvent.isEnd) {
            time = callEndEvent.time
            finish()
        }
    }

    private fun checkLocationSettings() {
        if (isGpsEnabled()) {
            requestLocationPermission()
        } else {
            // 如果GPS未开启，弹出提示让用户打开设置页面
            gpsDialog = LockedDialog(this, Gravity.CENTER, object : DialogCallBack {
                override fun onClick(data: Any?) {
                    // Only this data value opens the system location settings; any other value
                    // does nothing here.
                    if (data == 0x00001e) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivity(intent)
                    }
                }

                override fun onDismiss(code: Int) {
                }

            })
            // The dialog is shown only while the activity is not finishing; a new dialog is built
            // on each resume while GPS stays off.
            if (!mActivity?.isFinishing!!) {
                gpsDialog?.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on every resume lets the flow continue after the user comes back from the
        // location settings or the permission prompt.
        if (!isRing) {
            checkLocationSettings()
        }
    }

    private fun requestLocationPermission() {

        val perms = arrayOf<String?>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // hasPermissions is true only when both permissions are granted; otherwise the request
        // below prompts the user.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            requestLocation()
        } else {
            // The result arrives in onPermissionsGranted or onPermissionsDenied with request code
            // 10001.
            EasyPermissions.requestPermissions(
                this,
                "请授予权限，否则影响部分使用功能", 10001,
                *perms
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        requestLocation()
    }

    /**
     * Any denial sends the user to the permission screen and closes this call screen.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        ComPermissionUtils.toPermissionActivity(this)
        finish()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(callRingEvent: CallRingEvent) {
        LogUtils.e("********callEnd", "yes")
        // A false isRing never resets the flag, so ringing stays recorded for the life of this
        // screen.
        if (callRingEvent.isRing) {
            isRing = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(callHookEvent: CallHookEvent) {
        LogUtils.e("********callEnd", "yes")

        // The callback is submitted only after showCallSuccess has stored a record id.
        if (callHookEvent.isHook && userCallRecordId != null) {
            mPresenter?.submitCallBack(userCallRecordId.toString())
        }
    }

    private fun startCallAnimation() {
        // Kept in a field so onDestroy can cancel it.
        animation =
            AnimationUtils.loadAnimation(this, R.anim.call_phone_circle_rotate)
        findViewById<ImageView>(R.id.iv_outside_call_phone).startAnimation(animation)
    }
}

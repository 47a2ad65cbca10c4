/*
 * Lets the user enter a phone number, request a verification SMS and then submit the number with
 * the code to bind them. The click listeners check the input before calling the presenter. The
 * presenter answers through onCodeSent, onBindSuccess or showToastMsg. A successful code request
 * starts a 60-second timer that locks the code button, and onDestroy cancels that timer. Because
 * every call goes through mPresenter?., clicks do nothing until initPresenter has set the
 * presenter.
 */
package com.dravibex.daniao.ui.main.mine.bindphone

import android.os.CountDownTimer
import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.utils.StringUtil
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import kotlinx.android.synthetic.main.activity_bind_phone.*

/**
 * @describe 绑定手机号
 */
class BindPhoneActivity : BaseKotlinActivity<BindPhoneContract.Presenter>(), BindPhoneContract.View2 {


    // Null until the first code is sent, and set back to null in onDestroy.
    private var countDownTimer: CountDownTimer? = null

    // The presenter calls this after a successful bind request; it shows the server's message and
    // closes the screen.
    override fun onBindSuccess(msg: String?) {
        ToastUtil.shortShow(this@BindPhoneActivity, msg)
        finish()
    }

    override fun onCodeSent() {
        ToastUtil.shortShow(this@BindPhoneActivity, "短信已发送，请注意查收")
        startCountDown()
    }

    /**
     * 倒计时
     */
    private fun startCountDown() {
        // The timer runs 1 * 60 * 1000 = 60 000 ms and ticks every 1000 ms, so the button counts
        // down through about 60 labels.
        countDownTimer = object : CountDownTimer(1 * 60 * 1000L, 1000L) {
            // Turns the button back on so the user can ask for another code.
            override fun onFinish() {
                btn_code_bind_phone.isEnabled = true
                btn_code_bind_phone.text = "重新获取"
            }

            // The division drops the remainder, so 45 800 ms shows 已发送(45). Disabling on every
            // tick keeps the button locked for the whole countdown.
            override fun onTick(millisUntilFinished: Long) {
                btn_code_bind_phone.isEnabled = false
                btn_code_bind_phone.text = String.format("已发送(%d)", millisUntilFinished / 1000)
            }

        }.start()
    }


    override fun initPermission() {

    }

    override fun initData() {
        tv_title.text = "绑定手机号"

    }

    override fun initLayout() {
        setContentView(R.layout.activity_bind_phone)

        // reset() clears earlier bar settings first. The status bar becomes white with dark icons,
        // the navigation bar becomes black, and fitsSystemWindows keeps content out from under the
        // status bar.
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun initListener() {
        iv_back.setOnClickListener { finish() }

        btn_code_bind_phone.setOnClickListener {

            // Trimming means spaces alone count as empty and never reach the format check.
            val phone = et_phone_bind_phone.text.toString().trim()

            if (TextUtils.isEmpty(phone)) {
                ToastUtil.shortShow(this@BindPhoneActivity, "请填写手机号")
                return@setOnClickListener
            }

            if (!StringUtil.isMobile(phone)) {
                ToastUtil.shortShow(this@BindPhoneActivity, "手机号码格式不正确")
                return@setOnClickListener
            }
            // Only a non-empty number that passes StringUtil.isMobile gets this far.
            mPresenter?.getPhoneCode(phone)
        }

        btn_save_bind_phone.setOnClickListener {
            val phone = et_phone_bind_phone.text.toString().trim()
            val code = et_code_bind_phone.text.toString().trim()

            // Both fields must be filled before the number's format is checked. The code itself is
            // sent without any check.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(phone)) {
                ToastUtil.shortShow(this@BindPhoneActivity, "请填写完整")
                return@setOnClickListener
            }
            if (!StringUtil.isMobile(phone)) {
                ToastUtil.shortShow(this@BindPhoneActivity, "手机号码格式不正确")
                return@setOnClickListener
            }

            mPresenter?.bindPhone(phone, code)
        }
    }

    override fun initPresenter() {
        // Attaching this activity as the view is what lets the presenter's callbacks reach it.
        mPresenter = BindPhonePresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops onTick and onFinish from changing the button after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    override fun showDismissView() {
        dialog?.dismiss()
    }

    override fun showLoadingView() {
        // Skips showing the dialog while the activity is finishing, for example right after
        // onBindSuccess has called finish().
        if (!mActivity!!.isFinishing) {
            dialog?.show()
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this@BindPhoneActivity, msg)
    }
}

/*
 * Lets the user view and edit the WeChat and QQ contact values stored for their account.
 * initPresenter creates a BindWQPresenter and attaches this view, and initData then asks it to
 * load the current values. showUserWqInfo fills both fields and keeps the loaded UserWqBean.
 * Tapping save sends the edited pair back with the three visibility flags copied from that bean,
 * and showSaveSuccess reports the result. The right-hand privacy button starts hidden and appears
 * once a contact value exists or a save succeeds.
 */
package com.dravibex.daniao.ui.main.mine.bindwq

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.UserWqBean
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.widget.NoDoubleClickButton
import com.dravibex.daniao.R

/**
 * 绑定微信qq页面
 */
class BindWQActivity : BaseKotlinActivity<BindWQContract.Presenter>(), BindWQContract.View2 {
    /**
     * Last record returned by the load request; it stays null until showUserWqInfo receives a
     * non-null bean, and while it is null the save tap sends nothing.
     */
    private var bean: UserWqBean? = null

    @SuppressLint("SetTextI18n")
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "绑定联系方式"
        // Stays hidden until showUserWqInfo sees a non-empty value or showSaveSuccess runs.
        findViewById<NoDoubleClickButton>(R.id.btn_right).visibility = View.GONE
        findViewById<NoDoubleClickButton>(R.id.btn_right).text="隐私"
        // Safe call: if initPresenter has not yet assigned mPresenter, no load is requested.
        mPresenter?.getUserWqInfo()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_bind_w_q)
        ImmersionBar.with(this).reset().statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).navigationBarColor(R.color.black).init()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        //隐私按钮
        findViewById<NoDoubleClickButton>(R.id.btn_right).setOnClickListener {
            GotoManager.toSecrecy(this)
        }
        findViewById<NoDoubleClickButton>(R.id.btn_save_bind_w_q).setOnClickListener {
            // Checks the raw text, so a field holding only spaces passes here and is then sent as
            // an empty string after trim.
            if (findViewById<EditText>(R.id.et_qq_bind_w_q).text.isEmpty() && findViewById<EditText>(
                    R.id.et_wechat_bind_w_q
                ).text.isEmpty()
            ) {
                ToastUtil.shortShow(
                    this, "请输入您要填入的联系方式"
                )
                return@setOnClickListener
            }
            val wechat =
                findViewById<EditText>(R.id.et_wechat_bind_w_q).text.toString().trim()
            val qq = findViewById<EditText>(R.id.et_qq_bind_w_q).text.toString().trim()
            if (bean != null) {
                // The three visibility flags are not edited on this screen; they are passed on as
                // loaded, converted to strings.
                mPresenter?.updateUserWqInfo(
                    wechat,
                    qq,
                    bean?.recomVisible.toString(),
                    bean?.masterRecomVisible.toString(),
                    bean?.invitedVisible.toString()
                )
            }
        }
    }

    override fun initPermission() {}

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {}

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {}

    override fun onRationaleAccepted(requestCode: Int) {}

    override fun onRationaleDenied(requestCode: Int) {}

    override fun initView() {}

    override fun initPresenter() {
        mPresenter = BindWQPresenter()
        mPresenter?.attachView(this)
    }

    override fun showUserWqInfo(userWqBean: UserWqBean?) {
        if (userWqBean != null) {
            findViewById<EditText>(R.id.et_wechat_bind_w_q).setText(userWqBean.weChat)
            findViewById<EditText>(R.id.et_qq_bind_w_q).setText(userWqBean.qq)
            // Only an empty string counts as blank here: TextUtils.equals treats null as different
            // from "", so a null WeChat together with a null QQ still shows the button.
            if (TextUtils.equals(userWqBean.weChat, "") && TextUtils.equals(
                    userWqBean.qq,
                    ""
                )
            ) {
                findViewById<NoDoubleClickButton>(R.id.btn_right).visibility = View.GONE
            } else {
                findViewById<NoDoubleClickButton>(R.id.btn_right).visibility = View.VISIBLE
            }
            bean = userWqBean
        }
    }

    override fun showSaveSuccess() {
        ToastUtil.shortShow(this, "保存成功")
        findViewById<NoDoubleClickButton>(R.id.btn_right).visibility = View.VISIBLE
    }

    override fun showDismissView() {
        dialog?.dismiss()
    }

    override fun showLoadingView() {
        // Shows the dialog only while the activity is not finishing.
        if (!(mActivity?.isFinishing)!!) {
            dialog?.show()
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }
}

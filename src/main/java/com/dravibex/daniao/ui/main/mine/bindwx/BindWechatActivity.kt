/*
 * Hosts a screen that inflates activity_bind_wechat, styles the system bars through ImmersionBar
 * and pairs itself with a BindWechatPresenterImpl. initPresenter creates the presenter and hands
 * it this activity as its view. Messages the presenter reports are shown as short toasts.
 */
package com.dravibex.daniao.ui.main.mine.bindwx

import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R

class BindWechatActivity : BaseKotlinActivity<BindWechatContract.BindWechatPresenter>(), BindWechatContract.BindWechatView {

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }



    override fun initLayout() {
        setContentView(R.layout.activity_bind_wechat)
        // reset() drops any bar settings applied earlier on this builder. The white status bar
        // with dark icons, fitsSystemWindows and the black navigation bar take effect only when
        // init() runs.
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.white).statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun initPermission() {
    }

    override fun initView() {
    }
    override fun initData() {
    }

    override fun initPresenter() {
        mPresenter = BindWechatPresenterImpl()
        mPresenter?.attachView(this)
    }

    override fun showDismissView() {
    }

    override fun showLoadingView() {
    }

    override fun showToastMsg(msg: String?) {
        // msg may be null, as its type allows, and is passed to ToastUtil unchanged.
        ToastUtil.shortShow(this,msg)
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun initListener() {
    }

}

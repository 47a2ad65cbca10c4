/*
 * Gives every screen a fixed startup sequence: onCreate stores the activity, derives a page key,
 * builds a loading dialog and then runs six abstract init hooks in order. The presenter reference
 * is detached on destroy, permission results are forwarded to EasyPermissions, and resume/pause
 * are reported to MobclickAgent.
 */
package com.landario.common_dealer.base

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.landario.common_dealer.dialog.LoadingDialog
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.ConfigBean
import com.landario.common_dealer.entity.JumpDoBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.utils.LogUtils
import com.umeng.analytics.MobclickAgent
import me.jessyan.autosize.AutoSizeCompat
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseKotlinActivity<P : IBasePresenter<*>> : BasePermissionActivity(), IBaseView, EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
	var dialog: LoadingDialog? = null
	override fun getResources(): Resources {
		try {
			// Runs on every resources lookup; an IllegalStateException is only printed, so
			// resources are still returned.
			AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
		} catch (e: IllegalStateException) {
			e.printStackTrace()
		}
		return super.getResources()
	}

	var mActivity: Activity? = null
	var mPresenter: P? = null
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		mActivity = this
		// Drops everything up to the first dot: "ui.MainActivity" gives "MainActivity". With no
		// dot, indexOf returns -1 and the whole name is kept.
		pageKey = localClassName.substring(localClassName.indexOf(".") + 1)
		LogUtils.e("打印日志", pageKey)
		dialog = LoadingDialog(this)
		initLayout()
		initView()
		initListener()
		// Runs after initView and initListener, so mPresenter is still null inside those hooks.
		initPresenter()
		initPermission()
		initData()
	}

	override fun onDestroy() {
		if (mPresenter != null) {
			// Only reached if a subclass assigned mPresenter, normally in initPresenter.
			mPresenter!!.detachView()
		}
		mPresenter = null
		super.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		MobclickAgent.onPause(this)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Passes this as the receiver, so the PermissionCallbacks and RationaleCallbacks overrides
		// get the outcome.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
	}

	override fun onResume() {
		super.onResume()
		MobclickAgent.onResume(this)
	}

	/**
	 * Empty defaults let subclasses override only the view callbacks they need.
	 */
	override fun getUserInfoSuccess(userBean: UserBean?) {}
	override fun getJumpDoListSuccess(jumpDoBeanList: MutableList<JumpDoBean>?, dataType: String?) {}
	override fun getConfigSuccess(configBeanList: MutableList<ConfigBean>?) {}

	override fun getAccountSuccess(accountBean: AccountBean?) {}

	private var pageKey: String? = null

	protected abstract fun initLayout()
	protected abstract fun initView()
	protected abstract fun initListener()
	protected abstract fun initPresenter()
	protected abstract fun initPermission()
	protected abstract fun initData()
}

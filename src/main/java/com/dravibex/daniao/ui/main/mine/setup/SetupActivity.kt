/*
 * Runs a settings screen that shows the cache size, the login user id and the version status, and
 * sends each row tap to navigation, cache clearing, a logout confirm dialog or the update flow.
 * The update flow starts in initData, which asks the presenter to check with false.
 * showVersionList then keeps the first VersionBean in versionBeanForUpdate and relabels the
 * version row. A later tap on that row either asks again with true or goes straight to
 * startUpdateDownload. That method needs WRITE_EXTERNAL_STORAGE before it hands the stored bean to
 * AppUpdater, and the permission-granted callback picks the flow up again after a grant.
 */
package com.dravibex.daniao.ui.main.mine.setup

import android.Manifest
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.VersionBean
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.ComPermissionUtils
import com.landario.common_dealer.utils.CommonUtils
import com.landario.common_dealer.utils.DataCleanManager
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.widget.NoDoubleClickFrameLayout
import com.dravibex.daniao.BuildConfig
import com.dravibex.daniao.R
import com.dravibex.daniao.base.MyApplication
import com.dravibex.daniao.dialog.ConfirmDialog
import com.dravibex.daniao.update.AppUpdater
import pub.devrel.easypermissions.EasyPermissions

class SetupActivity : BaseKotlinActivity<SetupContract.Presenter>(),
    SetupContract.View,
    View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Built once in initView and shown by the exit row; a confirm with data 1 goes to login.
     */
    private var exitDialog: ConfirmDialog? = null
    /**
     * Holds the first entry of the last non-empty version list and stays null until one arrives;
     * while it is null, a version-row tap asks the server again instead of downloading.
     */
    private var versionBeanForUpdate: VersionBean? = null

    override fun initPermission() {

    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "设置"
        // Reads the cache size here and again after clearing, so the label shows what remains.
        findViewById<TextView>(R.id.tv_clear_setup).text = DataCleanManager.getTotalCacheSize(this)
        // With false, a newer version only relabels the row and does not start the download.
        mPresenter?.checkUpdate(false)
        findViewById<TextView>(R.id.tv_id_setup).text = MyApplication.getLoginUserId().toString()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_setup)
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun initListener() {
        findViewById<NoDoubleClickFrameLayout>(R.id.fl_account_setup).setOnClickListener(this)
        findViewById<NoDoubleClickFrameLayout>(R.id.fl_version_setup).setOnClickListener(this)
        findViewById<NoDoubleClickFrameLayout>(R.id.fl_server_setup).setOnClickListener(this)
        findViewById<NoDoubleClickFrameLayout>(R.id.fl_private_setup).setOnClickListener(this)
        findViewById<NoDoubleClickFrameLayout>(R.id.fl_help_setup).setOnClickListener(this)
        findViewById<NoDoubleClickFrameLayout>(R.id.fl_clear_setup).setOnClickListener(this)
        findViewById<NoDoubleClickFrameLayout>(R.id.fl_exit_setup).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener( object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        // This row has only a long-press handler, which shows the channel in a toast.
        findViewById<NoDoubleClickFrameLayout>(R.id.fl_user_id_setup).setOnLongClickListener(this)
    }

    override fun initPresenter() {
        mPresenter = SetupPresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        initExitDialog()
    }

    /**
     * Matches v against each row looked up by id; any other view falls through and nothing
     * happens.
     */
    override fun onClick(v: View?) {
        if (v == findViewById<NoDoubleClickFrameLayout>(R.id.fl_account_setup)) {
            GotoManager.toBaseInfo(this)
        } else if (v == findViewById<NoDoubleClickFrameLayout>(R.id.fl_version_setup)) {
            // With no stored version yet, this asks again with true, so a newer version found by
            // that check starts the download at once.
            if (versionBeanForUpdate == null) {
                mPresenter?.checkUpdate(true)
            } else {
                startUpdateDownload()
            }
        } else if (v == findViewById<NoDoubleClickFrameLayout>(R.id.fl_server_setup)) {
            GotoManager.toWebView(
                this, "http://static.example/img/demo/html/protocol-100.html",
                "服务协议"
            )
        } else if (v == findViewById<NoDoubleClickFrameLayout>(R.id.fl_private_setup)) {
            GotoManager.toWebView(
                this,
                "http://static.example/img/demo/html/userProtocol-100.html",
                "隐私协议"
            )
        } else if (v == findViewById<NoDoubleClickFrameLayout>(R.id.fl_help_setup)) {
            GotoManager.toWebView(this, "http://static.example/demo/html/help.htm", "帮助")
        } else if (v == findViewById<NoDoubleClickFrameLayout>(R.id.fl_clear_setup)) {
            // Clears first, then the next line reads the size again so the label updates.
            DataCleanManager.clearAllCache(this)
            findViewById<TextView>(R.id.tv_clear_setup).text = DataCleanManager.getTotalCacheSize(this)
        } else if (v == findViewById<NoDoubleClickFrameLayout>(R.id.fl_exit_setup)) {
            // Skips showing the dialog once the activity is finishing.
            if (mActivity?.isFinishing!!) {
                return
            }
            exitDialog?.show()
        }

    }

    override fun onLongClick(v: View?): Boolean {
        ToastUtil.shortShow(this, CommonUtils.getUmengChannel(BaseApplication.getContext()))
        return true
    }


    private fun initExitDialog() {
        exitDialog = ConfirmDialog(this@SetupActivity, Gravity.CENTER, object : DialogCallBack {
            override fun onDismiss(code: Int) {

            }

            override fun onClick(data: Any?) {
                // Only data equal to 1 leads to login; any other value, and any dismiss, does
                // nothing.
                if (data == 1) {
                    GotoManager.toLogin(this@SetupActivity)
                }
            }
        })
    }

    override fun showDismissView() {
        // Hides the base class's loading dialog; showLoadingView below shows it unless the
        // activity is finishing.
        dialog?.dismiss()
    }

    override fun showLoadingView() {
        if (mActivity?.isFinishing!!) {
            return
        }
        dialog?.show()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun showVersionList(versionList: List<VersionBean>?, isShowNewVersion: Boolean) {
        // A null or empty list leaves versionBeanForUpdate as it was and keeps the row clickable,
        // so a tap asks again.
        if (versionList == null) {
            findViewById<TextView>(R.id.tv_version_setup).isClickable = true

            return
        }
        if (versionList.isEmpty()) {
            findViewById<TextView>(R.id.tv_version_setup).isClickable = true

            return
        }
        // Only the first entry is used, both for the comparison and for a later download.
        versionBeanForUpdate = versionList[0]
        // The check started in initData passes false and the row tap passes true; only the true
        // path starts the download straight away.
        if (isShowNewVersion) {
            // VERSION_CODE (256) is compared with the server code; only a strictly larger code
            // counts as new, e.g. 257 shows "有新版本" and 256 shows the fixed "2.5.6".
            if (BuildConfig.VERSION_CODE < versionList[0].code) {
                val updateTv = findViewById<TextView>(R.id.tv_version_setup)
                updateTv.text = "有新版本"
                updateTv.isClickable = true
                //更新提示
                startUpdateDownload()
            } else {
                val updateTv = findViewById<TextView>(R.id.tv_version_setup)
                updateTv.text = "2.5.6"
                updateTv.isClickable = false
            }
        } else {
            // Uses the same strictly-greater comparison, but here a newer version only makes the
            // row clickable, and the download waits for a tap.
            if (BuildConfig.VERSION_CODE < versionList[0].code) {
                val updateTv = findViewById<TextView>(R.id.tv_version_setup)

                updateTv.text = "有新版本"
                updateTv.isClickable = true
            } else {
                val updateTv = findViewById<TextView>(R.id.tv_version_setup)
                updateTv.text = "2.5.6"
                updateTv.isClickable = false
            }
        }
    }

    /**
     * Starts the update right away if storage write permission is held; otherwise it asks for it,
     * and the grant callback carries on.
     */
    private fun startUpdateDownload() {
        val perms = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (EasyPermissions.hasPermissions(this, *perms)) {
            // Passes the stored bean, which showVersionList set before this path was reached.
            AppUpdater.getInstance().checkVersion(this, versionBeanForUpdate, NoOpCallbackTwo)
        } else {
            // Request code 10001 is not checked by the callbacks below, so any grant or denial is
            // treated the same way.
            EasyPermissions.requestPermissions(
                this, "请授予权限，否则影响部分使用功能",
                10001, *perms
            )
        }
    }

    /**
     * Any denial sends the user to the permission screen instead of retrying.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        ComPermissionUtils.toPermissionActivity(this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Resumes the update with the stored bean after a grant, using a cancel listener that does
        // nothing.
        AppUpdater.getInstance().checkVersion(this, versionBeanForUpdate, NoOpCallbackOne)
    }
}

/*
 * Shows three social-privacy switches, loads their current state from the presenter on start, and
 * sends every later user toggle back through the presenter. The presenter delivers loaded settings
 * to showUserWqInfo, which sets the switches and stores the settings object. onCheckedChanged
 * edits that stored object and sends all five of its values at once. Toggles only reach the server
 * after the settings have loaded.
 */
package com.dravibex.daniao.ui.main.mine.secrecy

import android.view.View
import android.widget.CompoundButton

import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.UserWqBean
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import kotlinx.android.synthetic.main.activity_secrecy.*

class SecrecyActivity : BaseKotlinActivity<SecrecyContractPresenter>(), SecrecyContractView,
    CompoundButton.OnCheckedChangeListener {

    // Stays null until showUserWqInfo receives a non-null bean; until then every toggle is ignored
    // because each branch of onCheckedChanged runs only on a non-null value.
    private var userWqBean: UserWqBean? = null

    override fun showUpdateSuccess() {
        ToastUtil.shortShow(this, "已修改")
    }

    override fun initData() {
        tv_title.text = "社交隐私"
        btn_right.visibility = View.GONE
        // The result comes back asynchronously through showUserWqInfo.
        mPresenter?.getUserWqInfo()
    }

    override fun initLayout() {
        setContentView(R.layout.activity_secrecy)
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun initListener() {
        swith_recom_secrecy.setOnCheckedChangeListener(this)
        swith_recom_master_secrecy.setOnCheckedChangeListener(this)
        swith_friend_secrecy.setOnCheckedChangeListener(this)
        iv_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                this@SecrecyActivity.finish()
            }
        })
    }


    override fun initPermission() {
    }


    override fun initView() {
    }


    override fun initPresenter() {
        // Must run before initData, whose load request goes through mPresenter.
        mPresenter = SecrecyPresenter()
        mPresenter?.attachView(this)
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun onPermissionsGranted(requestCode: Int, permissions: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, permissions: MutableList<String>) {
    }

    override fun showUserWqInfo(bean: UserWqBean?) {
        bean?.run {
            // Only exactly 1 turns a switch on; null, -1 or any other value leaves it in its
            // layout state. These programmatic changes are not presses, so onCheckedChanged
            // ignores them.
            if (invitedVisible != null && invitedVisible == 1){
                swith_friend_secrecy.isChecked = true
            }
            if (masterRecomVisible != null && masterRecomVisible == 1){
                swith_recom_master_secrecy.isChecked = true
            }
            if (recomVisible != null && recomVisible == 1){
                swith_recom_secrecy.isChecked = true
            }
            userWqBean = bean
        }
    }

    // Each branch changes one field of the stored bean and resends all of them, so the other two
    // settings keep their loaded or last-sent values.
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // 只处理用户点击引起的切换，忽略代码设置的选中状态
        if (!button!!.isPressed){
            return
        }
        if (button == swith_recom_secrecy){
            userWqBean?.run {
                // Checked maps to 1 and unchecked to -1. For example, switching this off while the
                // other two are 1 sends -1, 1, 1 for the three visibility values.
                recomVisible = if (isChecked) 1 else -1
                mPresenter?.updateUserWqInfo(weChat,qq,recomVisible,masterRecomVisible,invitedVisible)
            }
        }else if (button == swith_recom_master_secrecy){
            userWqBean?.run {
                masterRecomVisible = if (isChecked) 1 else -1
                mPresenter?.updateUserWqInfo(weChat,qq,recomVisible,masterRecomVisible,invitedVisible)
            }
        }else if (button == swith_friend_secrecy){
            userWqBean?.run {
                invitedVisible = if (isChecked) 1 else -1
                mPresenter?.updateUserWqInfo(weChat,qq,recomVisible,masterRecomVisible,invitedVisible)
            }
        }
    }

    override fun showDismissView() {
        dialog?.dismiss()
    }

    override fun showLoadingView() {
        // Skips the loading dialog once the activity is closing.
        if (!mActivity!!.isFinishing) {
            dialog?.show()
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }
}

/*
 * Collects an account, a repeat of it and a real name, checks them, and asks for confirmation in
 * BindAliDialog before the presenter binds the account. initData asks the presenter for the
 * current binding, and showAliInfo fills all three fields from it. The confirm button stores the
 * trimmed account and name in the id and name fields. The dialog callback reads those fields
 * later, so they must be set before it fires. A successful bind shows a toast and closes the
 * screen.
 */
package com.dravibex.daniao.ui.main.mine.bindali

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.AliBean
import com.landario.common_dealer.utils.StringUtil
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.widget.NoDoubleClickButton
import com.dravibex.daniao.R
import com.dravibex.daniao.dialog.BindAliDialog

class BindAliActivity : BaseKotlinActivity<BindAliContract.Presenter>(), BindAliContract.View2 {
    /**
     * Created in initView; until then it is null and the safe call on show does nothing.
     */
    private var bindAliDialog: BindAliDialog? = null
    /**
     * Set from the input on every confirm press, even when the checks then fail; the dialog
     * callback sends whatever was last stored.
     */
    private var id: String? = null
    private var name: String? = null
    override fun initData() {
        findViewById<TextView>(R.id.tv_title).text = "绑定支付宝"
        // Requests the existing binding with data type "1"; success fills the fields through
        // showAliInfo, and an error shows the server message.
        mPresenter?.loadAli("1")
    }

    override fun initLayout() {
        setContentView(R.layout.activity_bind_ali)
        ImmersionBar.with(this).reset()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .init()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                finish()
            }
        })
        findViewById<NoDoubleClickButton>(R.id.btn_sure_bind_ali).setOnClickListener(object : View.OnClickListener {
            public override fun onClick(view: View) {
                // Values are trimmed, so input made only of spaces counts as empty.
                id = findViewById<EditText>(R.id.et_bind_ali).text.toString().trim()
                name = findViewById<EditText>(R.id.et_name_bind_ali).text.toString().trim()
                val sureAli: String = findViewById<EditText>(R.id.et_sure_bind_ali).text.toString().trim()
                // Checks run in order (account, repeat, name, match, format), and the first
                // failure shows its toast and stops the click.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.shortShow(this@BindAliActivity, "请输入支付宝帐号")
                    return
                }
                if (TextUtils.isEmpty(sureAli)) {
                    ToastUtil.shortShow(this@BindAliActivity, "请重新输入帐号")
                    return
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.shortShow(this@BindAliActivity, "请输入真实姓名")
                    return
                }
                if (!TextUtils.equals(id, sureAli)) {
                    ToastUtil.shortShow(this@BindAliActivity, "请重新输入帐号")
                    findViewById<EditText>(R.id.et_sure_bind_ali).text.clear()
                    return
                }
                if (!StringUtil.isAliAccount(id)) {
                    ToastUtil.shortShow(this@BindAliActivity, "请输入正确的支付宝帐号")
                    return
                }
                // Passing every check only opens the confirmation dialog; the bind request waits
                // for the dialog's callback.
                if (!mActivity?.isFinishing!!) {
                    bindAliDialog?.show()
                }
            }
        })
    }

    /**
     * Permission hooks from the base types are left empty, so this screen does nothing on grant,
     * denial or rationale.
     */
    protected override fun initPermission() {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}
    override fun initPresenter() {
        // Both presenter calls use safe calls, so no request is sent while mPresenter is null.
        mPresenter = BindAliPresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        initBindAliDialog()
    }

    public override fun showDismissView() {
        // This closes the base class's loading dialog, not bindAliDialog.
        dialog?.dismiss()
    }

    public override fun showLoadingView() {
        if (!mActivity?.isFinishing!!) {
            dialog?.show()
        }
    }

    public override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    override fun showAliInfo(aliBean: AliBean?) {
        // A null result leaves the fields as they are; otherwise both account fields get payId, so
        // they already match.
        if (aliBean != null) {
            findViewById<EditText>(R.id.et_bind_ali).setText(aliBean.payId)
            findViewById<EditText>(R.id.et_sure_bind_ali).setText(aliBean.payId)
            findViewById<EditText>(R.id.et_name_bind_ali).setText(aliBean.payName)
        }
    }

    override fun showBindSuccess() {
        ToastUtil.shortShow(this, "绑定支付宝成功")
        finish()
    }

    private fun initBindAliDialog() {
        bindAliDialog = BindAliDialog(this@BindAliActivity, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(data: Any?) {
                // The bind only goes ahead when the dialog reports 1 and both stored values are
                // non-empty. These checks are what make the !! assertions hold; any other data
                // value does nothing.
                if (data == 1 && !TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                    mPresenter?.bindAli(id!!, name!!)
                }
            }

            // Dismissal is ignored; id and name keep their values until the next confirm press.
            override fun onDismiss(code: Int) {}
        })
    }
}

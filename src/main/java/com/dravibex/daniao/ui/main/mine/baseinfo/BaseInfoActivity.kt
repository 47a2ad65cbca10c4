/*
 * Runs an account-settings screen that shows bound Alipay, WeChat and phone details plus the
 * user's gender, city and birth date, and lets the user change the last three through picker
 * dialogs. Each resume disables the bind rows, sets a counter of three pending loads and asks the
 * presenter for Alipay, user and base info. The counter makes the loading dialog show once and
 * close after the last load. Picker choices go to saveBaseInfo with a type code (1 gender, 2
 * address, 3 birth), and onSaveBaseInfo uses the same code to update the matching row and
 * nowUserBean.
 */
package com.dravibex.daniao.ui.main.mine.baseinfo

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.Gravity
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.entity.AliBean
import com.landario.common_dealer.entity.BaseUserInfo
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.utils.YdTimeUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.dialog.AddressPickDialog
import com.dravibex.daniao.dialog.BirthDatePickerDialog
import com.dravibex.daniao.dialog.SexPickDialog
import kotlinx.android.synthetic.main.activity_base_info.*
import java.util.Date

class BaseInfoActivity : BaseKotlinActivity<BaseInfoContract2.Presenter>(), BaseInfoContract2.View2 {
    /**
     * The three pickers stay null until initDialogs runs, so the safe calls in the click handlers
     * do nothing before then.
     */
    private var sexDialog: SexPickDialog? = null
    private var addressDialog: AddressPickDialog? = null
    private var birthDialog: BirthDatePickerDialog? = null

    /**
     * Last base info received; each save sends its unchanged fields back from here, so a save made
     * before the first load sends nulls for them.
     */
    private var nowUserBean: BaseUserInfo? = null
    private var isSubmitBaseInfo = false  //是否正在修改基础信息
    private var first = 0  //首次加载时尚未结束的请求数
    /**
     * True from onResume until the third dismiss in showDismissView; while true, loading and
     * dismiss calls count toward the initial load rather than a save.
     */
    private var isFirst = false
    override fun initData() {
        tv_title.text = "账号设置"
    }

    override fun initLayout() {
        setContentView(R.layout.activity_base_info)
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.black)
                .init();
    }

    override fun initListener() {
        iv_back.setOnClickListener {
            finish()
        }
        //绑定支付宝
        fl_ali_base_info.setOnClickListener {
            GotoManager.toBindAli(this)
        }
        //绑定手机
        fl_phone_base_info.setOnClickListener {
            GotoManager.toBindPhone(this)
        }
        //设置性别
        fl_sex_base_info.setOnClickListener {
            // Dialogs are not shown once the activity is finishing.
            if (!mActivity!!.isFinishing) {
                sexDialog?.show()
            }
        }

        //设置所在城市
        fl_address_base_info.setOnClickListener {
            if (!mActivity!!.isFinishing) {
                addressDialog?.show()
                // Preselects the saved address in the picker, which only happens once base info
                // has loaded with a non-null address.
                if (nowUserBean != null && nowUserBean!!.address != null) {
                    addressDialog?.setCurrentAddress(nowUserBean!!.address!!)
                }
            }
        }
        //设置出生日期
        fl_birth_base_info.setOnClickListener {
            if (!mActivity!!.isFinishing) {
                birthDialog?.show()
            }
        }
    }

    override fun initPresenter() {
        mPresenter = BaseInfoPresenter()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        initDialogs()
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {

    }


    override fun initPermission() {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    private fun initDialogs() {
        sexDialog = SexPickDialog(this, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(data: Any?) {
                when (data) {
                    // The picker reports 1 for male and 2 for female, but the server value is "1"
                    // for male and "0" for female, the same coding showUserBaseInfo reads.
                    1 -> {//设置为男
                        isSubmitBaseInfo = true
                        // Type 1 marks a gender change; birth and address are passed unchanged so
                        // only gender differs.
                        mPresenter?.saveBaseInfo(1, nowUserBean?.birth, "1", nowUserBean?.address)
                    }
                    2 -> {//设置为女
                        isSubmitBaseInfo = true
                        mPresenter?.saveBaseInfo(1, nowUserBean?.birth, "0", nowUserBean?.address)
                    }
                }
            }

            override fun onDismiss(code: Int) {

            }
        })
        addressDialog = AddressPickDialog(this, Gravity.CENTER, object : DialogCallBack {
            override fun onClick(data: Any?) {
                if (data != null) {
                    isSubmitBaseInfo = true
                    // Type 2 sends the picked address, trimmed, with the current birth and gender.
                    mPresenter?.saveBaseInfo(2, nowUserBean?.birth, nowUserBean?.gender.toString(), data!!.toString().trim())
                }
            }

            override fun onDismiss(code: Int) {

            }
        })
        birthDialog = BirthDatePickerDialog(this, Gravity.CENTER, object : DialogCallBack {
            @SuppressLint("SetTextI18n")
            override fun onClick(data: Any?) {
                if (data != null) {
                    val date = data as Date
                    isSubmitBaseInfo = true
                    // Type 3 sends the date formatted as yyyy-MM-dd, e.g. a picked date of 5 March
                    // 1990 becomes "1990-03-05".
                    mPresenter?.saveBaseInfo(3, YdTimeUtil.dateToString(date, "yyyy-MM-dd"), nowUserBean?.gender.toString(), nowUserBean?.address)
                }
            }

            override fun onDismiss(code: Int) {
            }
        })
    }

    /**
     * Called with the type code that was sent to saveBaseInfo; gender values other than "1" or "0"
     * leave the gender row unchanged.
     */
    override fun onSaveBaseInfo(type: Int, msg: String, birth: String?, gender: String?, address: String?) {
        ToastUtil.shortShow(this,msg)
        when (type) {
            1 -> {//修改性别返回
                if (TextUtils.equals(gender, "1")) {
                    tv_sex_base_info.text = "男"
                    if (nowUserBean != null) {
                        nowUserBean!!.gender = 1
                    }
                } else if (TextUtils.equals(gender, "0")) {
                    tv_sex_base_info.text = "女"
                    if (nowUserBean != null) {
                        nowUserBean!!.gender = 0
                    }
                }
            }
            2 -> {//修改现居地返回
                tv_address_base_info.text = address
                if (nowUserBean != null) {
                    nowUserBean!!.address = address
                }
            }
            3 -> {//修改出生日期返回
                tv_birth_base_info.text = birth
                if (nowUserBean != null) {
                    nowUserBean!!.birth = birth
                }
                // Once a birth date is saved the row stops taking clicks, so it can be set only
                // once.
                fl_birth_base_info.isClickable = false
            }
        }
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    override fun showLoadingView() {
        // During the initial load the dialog is shown only while first is still 3, i.e. before any
        // load has finished, so three calls to this method open it just once.
        if (isFirst && first == 3) {
            if (!mActivity!!.isFinishing) {
                dialog?.show()
            }
        } else if (isSubmitBaseInfo) {
            if (!mActivity!!.isFinishing) {
                dialog?.show()
            }
        }
    }

    override fun showDismissView() {
        if (isFirst) {
            // Trace: first starts at 3; the first dismiss makes it 2, the second makes it 1, the
            // third closes the dialog and clears the flags.
            if (first > 1) {
                first--
            } else {
                dialog?.dismiss()
                isFirst = false
                first = 0
            }
        } else if (isSubmitBaseInfo) {
            dialog?.dismiss()
            isSubmitBaseInfo = false
        }
    }

    /**
     * A null argument leaves nowUserBean and every row unchanged.
     */
    override fun showUserBaseInfo(baseUserInfo: BaseUserInfo?) {
        if (baseUserInfo != null) {
            nowUserBean = baseUserInfo
            //出生日期
            if (TextUtils.isEmpty(baseUserInfo!!.birth)) {
                tv_birth_base_info.text = "未绑定"
                fl_birth_base_info.isClickable = true
            } else {
                tv_birth_base_info.text = baseUserInfo!!.birth
                fl_birth_base_info.isClickable = false
            }
            //现居住地
            if (TextUtils.isEmpty(baseUserInfo!!.address)) {
                tv_address_base_info.text = "未绑定"
            } else {
                tv_address_base_info.text = baseUserInfo!!.address
            }
            //性别
            when (baseUserInfo!!.gender) {
                -1 -> {//未绑定
                    tv_sex_base_info.text = "未绑定"
                }
                0 -> {//女
                    tv_sex_base_info.text = "女"
                }
                1 -> {//男
                    tv_sex_base_info.text = "男"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showAliInfo(aliBean: AliBean?) {
        if (aliBean != null) {
            if (TextUtils.isEmpty(aliBean!!.payName)) {
                tv_name_ali_base_info.text = "未绑定"
                fl_ali_base_info.isClickable = true
            } else {
                // Shown as name followed by the account id in parentheses, and the row stops
                // taking clicks because an account is already bound.
                tv_name_ali_base_info.text = aliBean!!.payName + "(" + aliBean!!.payId + ")"
                fl_ali_base_info.isClickable = false
            }
        } else {
            tv_name_ali_base_info.text = "未绑定"
            fl_ali_base_info.isClickable = true
        }
    }

    /**
     * A bind row takes clicks only when its value is empty, so bound accounts cannot be opened
     * again from here.
     */
    override fun getUserInfoSuccess(userBean: UserBean?) {
        if (userBean != null) {
            //微信昵称
            if (TextUtils.isEmpty(userBean!!.nickName)) {
                tv_name_wechat_base_info.text = "未绑定"
                fl_wechat_base_info.isClickable = true
            } else {
                tv_name_wechat_base_info.text = userBean!!.nickName
                fl_wechat_base_info.isClickable = false
            }
            //手机号
            if (TextUtils.isEmpty(userBean!!.phone)) {
                tv_name_phone_base_info.text = "未绑定"
                fl_phone_base_info.isClickable = true
            } else {
                tv_name_phone_base_info.text = userBean!!.phone
                fl_phone_base_info.isClickable = false
            }
        }
    }

    /**
     * Runs on every return to the screen, including after a bind screen finishes, so the rows show
     * fresh data.
     */
    override fun onResume() {
        super.onResume()
        // Rows are disabled until the responses decide whether each one is bound.
        fl_wechat_base_info.isClickable = false
        fl_phone_base_info.isClickable = false
        fl_ali_base_info.isClickable = false
        fl_birth_base_info.isClickable = false
        // One count per load started below; showDismissView counts it down.
        first = 3
        isFirst = true
        mPresenter?.loadAliInfo("1")
        (mPresenter as BaseInfoPresenter).getUserInfo()
        mPresenter?.getUserBaseInfo()
    }
}

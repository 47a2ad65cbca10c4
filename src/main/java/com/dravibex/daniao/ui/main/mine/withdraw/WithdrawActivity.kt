/*
 * Reads the plan and the balance from the intent once, in initView, and shows the amount, price
 * and balance. The bound Alipay account is reloaded on every resume and on pull to refresh.
 * Confirm checks the balance and, except for id -1, a bound account, then calls the presenter with
 * "2" and the plan id. Success lowers the shown balance locally, broadcasts MineRefreshEvent and
 * closes the page, while showError reveals the tip line.
 */
package com.dravibex.daniao.ui.main.mine.withdraw

import android.view.View
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.AliBean
import com.landario.common_dealer.entity.ExchangeBean
import com.landario.common_dealer.entity.event.MineRefreshEvent
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.SystemUtil
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.binding.ActivityWithdrawBinding
import org.greenrobot.eventbus.EventBus

/**
 * 提现: the cash plan chosen on the exchange page (extra "exchangeBean") against the coin balance
 * (extra "gold"). Cash goes to the bound Alipay account; the daily WeChat red packet (id -1) needs
 * none. Error 100001 from the server is shown in the tip line.
 */
class WithdrawActivity : BaseKotlinActivity<WithdrawContract.Presenter>(), WithdrawContract.View2 {
    private var binding: ActivityWithdrawBinding? = null
    /**
     * Null when the extra is missing, and then withdraw returns at once.
     */
    private var exchangeBean: ExchangeBean? = null
    /**
     * Taken from the exchange page and never read again from the server, so it reflects the
     * balance when the page opened.
     */
    private var gold = 0
    /**
     * Latest answer from loadAliInfo. It is null until the first answer, so a confirm before then
     * counts as unbound for normal plans.
     */
    private var aliBean: AliBean? = null

    override fun initLayout() {
        binding = ActivityWithdrawBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        val b = binding!!
        exchangeBean = intent.getSerializableExtra("exchangeBean") as ExchangeBean?
        gold = intent.getIntExtra("gold", 0)
        b.headWithdraw.tvTitle.text = "提现"
        b.titleText.text = if (exchangeBean?.id == -1) "每日微信红包" else "支付宝提现"
        b.amountText.text = "${SystemUtil.getNum(exchangeBean?.num)}元"
        // A missing plan shows a price of 0.
        b.feeText.text = "需${exchangeBean?.price ?: 0}金币"
        b.balanceText.text = "我的金币：$gold"
        b.tipText.visibility = View.GONE
    }

    override fun initListener() {
        val b = binding!!
        b.headWithdraw.ivBack.setOnClickListener { finish() }
        b.cancelButton.setOnClickListener { finish() }
        b.alipayLayout.setOnClickListener { GotoManager.toBindAli(this) }
        b.confirmButton.setOnClickListener { withdraw() }
        b.refreshLayout.setOnRefreshListener { mPresenter?.loadAliInfo("1") }
    }

    private fun withdraw() {
        val bean = exchangeBean ?: return
        // For example, gold 500 against price 600 shows the toast and sends no request.
        if (gold < bean.price) {
            ToastUtil.shortShow(this, "金币不足")
            return
        }
        // The red packet plan skips the Alipay check. Other plans with no payId send the user to
        // bind, and onResume reloads the account when they come back.
        if (bean.id != -1 && aliBean?.payId.isNullOrEmpty()) {
            ToastUtil.shortShow(this, "请先绑定支付宝")
            GotoManager.toBindAli(this)
            return
        }
        mPresenter?.withdraw("2", bean.id.toString())
    }

    override fun initPresenter() {
        mPresenter = WithdrawPresenterImpl()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // Coming back from binding Alipay shows the new account.
        mPresenter?.loadAliInfo("1")
    }

    override fun showAliBean(aliBean: AliBean?) {
        this.aliBean = aliBean
        binding?.refreshLayout?.finishRefresh()
        // The else branch runs only when payId is non-empty, so aliBean is non-null there.
        binding?.timeText?.text = if (aliBean?.payId.isNullOrEmpty()) "未绑定支付宝，点击绑定" else "${aliBean!!.payName} ${aliBean.payId}"
    }

    override fun onWithdrawSuccess() {
        // For example, 500 minus a price of 300 shows 200 just before the page closes.
        gold -= exchangeBean?.price ?: 0
        binding?.balanceText?.text = "我的金币：$gold"
        ToastUtil.shortShow(this, "提现申请已提交")
        EventBus.getDefault().post(MineRefreshEvent(true))
        finish()
    }

    override fun showError(msg: String) {
        // Once shown, the tip line stays visible until the page closes. Only initView hides it.
        binding?.tipText?.visibility = View.VISIBLE
        binding?.tipText?.text = msg
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}

    override fun showLoadingView() {
        if (!isFinishing) dialog?.show()
    }

    override fun showDismissView() {
        dialog?.dismiss()
        binding?.refreshLayout?.finishRefresh()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }
}

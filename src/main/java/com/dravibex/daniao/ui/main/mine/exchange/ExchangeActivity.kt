/*
 * Shows the coin total and fills two grids from one presenter call, made twice with different
 * dataType values. A minute plan is exchanged in place when the balance covers its price, and a
 * cash plan opens the withdraw page together with the balance. Every resume reloads the account
 * and both lists. A successful exchange broadcasts MineRefreshEvent and reads the account again.
 * Both lists are owned here and handed to the adapters by reference, so they are cleared and
 * refilled in place rather than replaced.
 */
package com.dravibex.daniao.ui.main.mine.exchange

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.AccountBean
import com.landario.common_dealer.entity.ExchangeBean
import com.landario.common_dealer.entity.event.MineRefreshEvent
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.ExchangeMoneyAdapter
import com.dravibex.daniao.binding.ActivityExchangeBinding
import org.greenrobot.eventbus.EventBus

/**
 * 金币兑换: the coin balance, the plans that turn coins into call minutes (dataType "1", exchanged
 * here) and the cash plans (dataType "2", withdrawn on the next page). Pull to refresh reloads all.
 */
class ExchangeActivity : BaseKotlinActivity<ExchangeContract.ExchangePresenterContract>(), ExchangeContract.ExchangeView {
    private var binding: ActivityExchangeBinding? = null
    private val timePlans = mutableListOf<ExchangeBean>()
    private val moneyPlans = mutableListOf<ExchangeBean>()
    private var timeAdapter: BaseQuickAdapter<ExchangeBean, BaseViewHolder>? = null
    private var moneyAdapter: ExchangeMoneyAdapter? = null
    /**
     * Sum of gold and gold_send. It is the balance checked before an exchange and passed to the
     * withdraw page. It stays 0 until the account answers, so a click before then sees a zero
     * balance.
     */
    private var gold = 0

    override fun initLayout() {
        binding = ActivityExchangeBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        val b = binding!!
        b.head.tvFirst.text = "金币兑换"
        timeAdapter = object : BaseQuickAdapter<ExchangeBean, BaseViewHolder>(R.layout.item_exchange_time, timePlans) {
            override fun convert(holder: BaseViewHolder, item: ExchangeBean) {
                // num is shown cut to a whole number through toInt.
                holder.setText(R.id.tv_time_item_exchange_time, "${item.num.toInt()}分钟")
                    .setText(R.id.tv_coin_item_exchange_time, "${item.price}金币")
            }
        }
        timeAdapter!!.setOnItemClickListener { _, _, position ->
            val plan = timePlans[position]
            // The check runs locally against the last loaded balance. For example, gold 80 against
            // price 100 shows the toast and sends no request.
            if (gold < plan.price) {
                ToastUtil.shortShow(this, "金币不足")
            } else {
                mPresenter?.exchange(plan.id.toString())
            }
        }
        b.recyclerFirst.layoutManager = GridLayoutManager(this, 2)
        b.recyclerFirst.adapter = timeAdapter
        moneyAdapter = ExchangeMoneyAdapter(R.layout.item_exchange_money, moneyPlans)
        // Cash plans are not checked against the balance here. The plan and the current gold go to
        // the withdraw page, which makes its own check.
        moneyAdapter!!.setOnItemClickListener { _, _, position ->
            GotoManager.toWithdraw(this, moneyPlans[position], gold)
        }
        b.recyclerSecond.layoutManager = GridLayoutManager(this, 3)
        b.recyclerSecond.adapter = moneyAdapter
    }

    override fun initListener() {
        val b = binding!!
        b.head.ivBack.setOnClickListener { finish() }
        b.refreshLayout.setOnRefreshListener { loadAll() }
    }

    override fun initPresenter() {
        mPresenter = ExchangePresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {}

    override fun onResume() {
        super.onResume()
        // The balance changes after a withdrawal on the next page, so it is read again here.
        loadAll()
    }

    /**
     * Three independent requests whose answers may arrive in any order. Each callback updates only
     * its own part of the screen.
     */
    private fun loadAll() {
        (mPresenter as ExchangePresenter).getAccount()
        mPresenter?.getExchangeList("1")
        mPresenter?.getExchangeList("2")
    }

    override fun getAccountSuccess(accountBean: AccountBean?) {
        // For example, gold 120 and gold_send 30 show 150. A missing field counts as 0.
        gold = (accountBean?.gold ?: 0) + (accountBean?.gold_send ?: 0)
        binding?.textView?.text = "我的金币：$gold"
    }

    override fun showExchangeList(list: List<ExchangeBean>?, dataType: String) {
        // Any list answer ends the pull to refresh, so the spinner stops at the first of the
        // answers.
        binding?.refreshLayout?.finishRefresh()
        // Any dataType other than "1" is treated as the cash plans.
        if (dataType == "1") {
            timePlans.clear()
            list?.let { timePlans.addAll(it) }
            timeAdapter?.notifyDataSetChanged()
        } else {
            moneyPlans.clear()
            list?.let { moneyPlans.addAll(it) }
            moneyAdapter?.notifyDataSetChanged()
        }
    }

    override fun exchangeSuccess() {
        ToastUtil.shortShow(this, "兑换成功")
        // Other screens that listen for MineRefreshEvent can reload. The balance here is read
        // again from the server rather than lowered locally.
        EventBus.getDefault().post(MineRefreshEvent(true))
        (mPresenter as ExchangePresenter).getAccount()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}

    override fun showLoadingView() {}

    /**
     * The failure path ends here too, so the refresh spinner also stops on errors.
     */
    override fun showDismissView() {
        binding?.refreshLayout?.finishRefresh()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }
}

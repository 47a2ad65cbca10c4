/*
 * Loads the phone number and the plan list at start. The user checks one plan and a payment type,
 * then the presenter is asked for an order with the plan id, the phone and payType. The pick lives
 * in the plans themselves as checked == 1, and both the price line and the order button read it
 * from there. An unpaid WeChat answer becomes a PayReq sent through the shared WeChat API. The
 * result arrives later on the main thread through EventBus, which is registered in initData and
 * unregistered in onDestroy.
 */
package com.dravibex.daniao.ui.main.mine.topup

import androidx.recyclerview.widget.GridLayoutManager
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.TopUpBean
import com.landario.common_dealer.entity.TopUpPayBean
import com.landario.common_dealer.entity.UserBean
import com.landario.common_dealer.entity.event.MineRefreshEvent
import com.landario.common_dealer.entity.event.WXPayEvent
import com.landario.common_dealer.utils.StringUtil
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.TopUpAdapter
import com.dravibex.daniao.binding.ActivityTopUpBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 话费充值: the minute plans (one checked), WeChat or Alipay, and the order for the user's phone.
 * A WeChat order goes to WeChat as a pay request; its answer comes back as a WXPayEvent from
 * wxapi.WXPayEntryActivity.
 */
class TopUpActivity : BaseKotlinActivity<TopUpContract.Presenter>(), TopUpContract.View {
    private var binding: ActivityTopUpBinding? = null
    private val plans = mutableListOf<TopUpBean>()
    private var adapter: TopUpAdapter? = null
    /**
     * "1" means WeChat and "2" means Alipay, and the value is sent as is. It defaults to WeChat,
     * and initView calls selectPayType again so the icons match.
     */
    private var payType = PAY_WECHAT
    /**
     * Empty until getUserInfoSuccess answers, so an order placed before then sends an empty phone.
     */
    private var phone = ""

    override fun initLayout() {
        binding = ActivityTopUpBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        val b = binding!!
        adapter = TopUpAdapter(R.layout.item_top_up, plans)
        adapter!!.setOnItemClickListener { _, _, position ->
            plans.forEachIndexed { i, plan -> plan.checked = if (i == position) 1 else 0 }
            adapter!!.notifyDataSetChanged()
            showChecked()
        }
        b.recyclerView.layoutManager = GridLayoutManager(this, 3)
        b.recyclerView.adapter = adapter
        b.tvFirst.text = "话费充值"
        selectPayType(PAY_WECHAT)
    }

    override fun initListener() {
        val b = binding!!
        b.flFirst.setOnClickListener { selectPayType(PAY_WECHAT) }
        b.flSecond.setOnClickListener { selectPayType(PAY_ALI) }
        // Pull to refresh reloads only the plans, not the phone number.
        b.refreshLayout.setOnRefreshListener { mPresenter?.getTopUpList("1") }
        b.button.setOnClickListener {
            // The first plan with checked 1 is ordered. With none checked, only the toast shows.
            val plan = plans.firstOrNull { it.checked == 1 }
            if (plan == null) {
                ToastUtil.shortShow(this, "请选择充值套餐")
            } else {
                mPresenter?.loadTopUpInfo(plan.id.toString(), phone, payType)
            }
        }
    }

    private fun selectPayType(type: String) {
        payType = type
        // Both icons are set on every call, so exactly one of them is selected.
        binding?.ivFirst?.isSelected = type == PAY_WECHAT
        binding?.ivSecond?.isSelected = type == PAY_ALI
    }

    private fun showChecked() {
        val plan = plans.firstOrNull { it.checked == 1 }
        // Empty when no plan has checked 1, otherwise the price formatted by
        // StringUtil.formatMoney after "¥".
        binding?.tvThird?.text = if (plan == null) "" else "¥${plan.price?.let { StringUtil.formatMoney(it) }}"
    }

    override fun initPresenter() {
        mPresenter = TopUpPresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {
        EventBus.getDefault().register(this)
        (mPresenter as TopUpPresenter).getUserInfo()
        mPresenter?.getTopUpList("1")
    }

    override fun getUserInfoSuccess(userBean: UserBean?) {
        phone = userBean?.phone ?: ""
        binding?.tvSecond?.text = phone
    }

    /**
     * The plans are replaced with the server's objects, so an earlier pick is lost and the
     * server's checked values decide what is picked.
     */
    override fun showTopUpList(list: List<*>?) {
        binding?.refreshLayout?.finishRefresh()
        plans.clear()
        list?.filterIsInstance<TopUpBean>()?.let { plans.addAll(it) }
        adapter?.notifyDataSetChanged()
        showChecked()
    }

    override fun showPayInfo(payBean: TopUpPayBean?) {
        // Nothing is done for a missing answer or an order that is already paid.
        if (payBean == null || payBean.paid) {
            return
        }
        val api = BaseApplication.mWxApi
        // For any other payType, or when no WeChat API is held, only a toast with the order id
        // shows. No Alipay call is made here.
        if (payBean.payType == PAY_WECHAT && api != null) {
            val req = PayReq()
            req.appId = payBean.appid
            req.partnerId = payBean.partnerid
            req.prepayId = payBean.prepayid
            req.nonceStr = payBean.noncestr
            req.timeStamp = payBean.timestamp
            req.packageValue = payBean.packageValue
            req.sign = payBean.sign
            // extData carries the order id so that it comes back with WeChat's pay response.
            req.extData = payBean.orderId
            // sendReq returns false when the request cannot be handed to WeChat, and that case is
            // reported as WeChat not installed.
            if (!api.sendReq(req)) {
                ToastUtil.shortShow(this, "请先安装微信")
            }
        } else {
            ToastUtil.shortShow(this, "订单${payBean.orderId}待支付")
        }
    }

    /**
     * MAIN thread mode lets the toast run on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWXPayEvent(event: WXPayEvent) {
        if (event.isSuccess) {
            ToastUtil.shortShow(this, "充值成功")
            // The list here is not reloaded. Other screens update through the broadcast.
            EventBus.getDefault().post(MineRefreshEvent(true))
        } else {
            ToastUtil.shortShow(this, "支付未完成")
        }
    }

    override fun onDestroy() {
        // Matches the register in initData. Without it, the bus would keep delivering to the
        // finished activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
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
        // The failure path also stops the refresh spinner.
        binding?.refreshLayout?.finishRefresh()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    companion object {
        private const val PAY_WECHAT = "1"
        private const val PAY_ALI = "2"
    }
}

/*
 * Declares the view and presenter pair for top-up: the presenter loads the plan list for a data
 * type, then requests payment details for a chosen plan, phone number and pay type.
 */
package com.dravibex.daniao.ui.main.mine.topup

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.TopUpPayBean

interface TopUpContract {

    interface View : IBaseView {

        /**
         * 显示 话费充值的充值列表
         */
        fun showTopUpList(list: List<*>?)

        /**
         * 显示 话费充值的支付信息
         */
        fun showPayInfo(payBean: TopUpPayBean?)

    }

    interface Presenter : IBasePresenter<View> {

        /**
         * 话费充值的充值列表
         */
        fun getTopUpList(dataType: String)

        /**
         * 话费充值的支付信息
         * @param rechargePlanId   产品id
         * @param phone     手机号
         * @param payType   支付类型
         */
        fun loadTopUpInfo(rechargePlanId: String, phone: String, payType: String)
    }
}

/*
 * Binds each top-up bean to a row: minutes, paid price, a crossed-out list price, a selection
 * background, an optional VIP bonus line and a badge on one fixed position. Highlight and bonus
 * text come only from the bean, so they change when the row is bound again.
 */
package com.dravibex.daniao.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.TopUpBean
import com.landario.common_dealer.utils.StringUtil
import com.dravibex.daniao.R

class TopUpAdapter(layoutResId: Int, data: MutableList<TopUpBean>?) :
    BaseQuickAdapter<TopUpBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: TopUpBean) {
        val tvOld = holder.itemView.findViewById<TextView>(R.id.tv_old_money_item_top_up)
        tvOld.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG//中间线
        // The list price is the paid price times three, cut to an integer: 9.9 gives 29.7, shown
        // as 29.
        holder.setText(R.id.tv_minute_item_top_up, "${item.num}分钟")
            .setText(R.id.tv_money_item_top_up, "${item.price?.let {
                StringUtil.formatMoney(
                    it)
            }}元")//实际支付
            .setText(R.id.tv_old_money_item_top_up, "原价¥${item.price?.let { (it * 3).toInt() }}")//原价

        //设置背景
        if (item.checked == 1 )
            // Only checked == 1 gets the selected background; any other value, null included, gets
            // the unselected one.
            holder.setBackgroundResource(R.id.fl_bg_item_top_up, R.drawable.top_up_item_bg_pre)
        else holder.setBackgroundResource(R.id.fl_bg_item_top_up, R.drawable.top_up_item_bg_un)

        //赠送VIP
        if (item.days != null && item.days!! > 0) {
            var vip: String? = null
            when (item.days) {
                // The value 9999 gets the permanent wording instead of a day count.
                9999 -> {
                    vip = if (item.partner == 1) "赠送永久VIP+合伙人身份"
                    else "赠送永久VIP"
                }
                else -> {
                    // For example, days 30 with partner 1 gives "赠送30天VIP+合伙人身份".
                    vip = if (item.partner == 1) "赠送${item.days}天VIP+合伙人身份"
                    else "赠送${item.days}天VIP"
                }
            }
            holder.setText(R.id.tv_vip_item_top_up, vip)
                .setVisible(R.id.ll_vip_item_top_up, true)
        }
        // Only the row at layout position 2, the third row, shows the hot badge; both branches run
        // so recycled rows are reset.
        if (holder.layoutPosition != 2) {//最划算的
            holder.setVisible(R.id.iv_hot_item_top_up, false)
        } else holder.setVisible(R.id.iv_hot_item_top_up, true)
    }
}

/*
 * Styles one cash-exchange option card, picking one of two complete visual themes by the item's
 * id. An id of -1 marks the daily red-packet entry, which gets gold-toned colours, a WeChat coin
 * header image, the "everyday" drawables and fixed captions. Every other id gets the red-toned
 * cash-packet theme and shows its coin price. Both branches set the same seven views with the same
 * kinds of property on each, so a recycled card never carries over colours or images from the
 * other theme.
 */
package com.dravibex.daniao.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.ExchangeBean
import com.landario.common_dealer.utils.SystemUtil
import com.dravibex.daniao.R

class ExchangeMoneyAdapter(
    layoutResId: Int,
    data: MutableList<ExchangeBean>?
) :
    BaseQuickAdapter<ExchangeBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ExchangeBean) {

        // The amount text is SystemUtil.getNum(num) plus a suffix; the daily entry appends "元+"
        // while regular cards append only "元". A new case added here must set all seven views,
        // text and backgrounds alike, or a recycled card keeps styling from whichever theme it
        // last showed.
        when (item.id) {
            -1 -> {
                //每日红包
                holder.setText(
                    R.id.tv_money_item_exchange_money,
                    SystemUtil.getNum(item.num) + "元+"
                )
                    .setBackgroundColor(
                        R.id.tv_money_item_exchange_money,
                        Color.parseColor("#D8AF5F")
                    )
                    .setImageResource(
                        R.id.iv_head_bg_item_exchange_money,
                        R.mipmap.img_jinbi_wechat
                    )
                    .setBackgroundResource(
                        R.id.v_bottom_item_exchange_money,
                        R.drawable.exchange_money_bg_bottom_everyday
                    )
                    .setBackgroundResource(
                        R.id.v_center_item_exchange_money,
                        R.drawable.exchange_money_bg_center_everyday
                    )
                    .setText(R.id.tv_left_item_exchange_money, "每日红包")
                    .setBackgroundResource(
                        R.id.tv_left_item_exchange_money,
                        R.drawable.exchange_money_tip_bg_everyday
                    )
                    .setTextColor(R.id.tv_left_item_exchange_money, Color.parseColor("#B2832A"))
                    .setText(R.id.tv_coin_item_exchange_money, "微信红包")
                    .setTextColor(R.id.tv_coin_item_exchange_money, Color.parseColor("#B2832A"))
                    .setBackgroundResource(
                        R.id.tv_coin_item_exchange_money,
                        R.drawable.exchange_money_coin_bg_everyday
                    )
                    .setBackgroundResource(
                        R.id.btn_exchange_item_exchange_money,
                        R.drawable.exchange_btn_bg_everyday
                    )
            }
            else -> {
                // Regular cards replace the fixed "微信红包" caption with the item's price, so a price
                // of 1000 shows "1000金币" on the coin label. The daily branch never reads price at
                // all.
                holder.setText(
                    R.id.tv_money_item_exchange_money,
                    SystemUtil.getNum(item.num) + "元"
                )
                    .setBackgroundColor(
                        R.id.tv_money_item_exchange_money,
                        Color.parseColor("#FD7953")
                    )
                    .setImageResource(
                        R.id.iv_head_bg_item_exchange_money,
                        R.drawable.exchange_money_head_bg
                    )
                    .setBackgroundResource(
                        R.id.v_bottom_item_exchange_money,
                        R.drawable.exchange_money_bg_bottom
                    )
                    .setBackgroundResource(
                        R.id.v_center_item_exchange_money,
                        R.drawable.exchange_money_bg_center
                    )
                    .setText(R.id.tv_left_item_exchange_money, "现金红包")
                    .setBackgroundResource(
                        R.id.tv_left_item_exchange_money,
                        R.drawable.exchange_money_tip_bg
                    )
                    .setTextColor(R.id.tv_left_item_exchange_money, Color.parseColor("#E14113"))
                    .setText(R.id.tv_coin_item_exchange_money, "${item.price}金币")
                    .setTextColor(R.id.tv_coin_item_exchange_money, Color.parseColor("#D2390C"))
                    .setBackgroundResource(
                        R.id.tv_coin_item_exchange_money,
                        R.drawable.exchange_money_coin_bg
                    )
                    .setBackgroundResource(
                        R.id.btn_exchange_item_exchange_money,
                        R.drawable.exchange_btn_bg
                    )
            }
        }
    }

}

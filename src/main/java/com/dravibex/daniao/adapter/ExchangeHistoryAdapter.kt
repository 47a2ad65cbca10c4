/*
 * Binds one exchange-history record to a list row. The tip and creation time are always written,
 * and an optional comment line is shown or hidden. The right-hand status field and the tip colour
 * are chosen from dataType and num together. When dataType is 0, num is a review-status code
 * mapped to a fixed label; when dataType is -1 or -2, num is a coin amount. The adapter keeps no
 * state of its own, so each bind depends only on the item passed in.
 */
package com.dravibex.daniao.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.ExchangeHistoryBean
import com.dravibex.daniao.R

class ExchangeHistoryAdapter(
    layoutResId: Int,
    data: MutableList<ExchangeHistoryBean>?
) :
    BaseQuickAdapter<ExchangeHistoryBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, item: ExchangeHistoryBean) {
        holder.setText(R.id.tv_tip_item_exchange_history, item.tips)
            .setText(R.id.tv_date_item_exchange_history, item.createTime)
        // The comment view is hidden explicitly when the comment is null or empty, so a recycled
        // row does not keep showing the previous record's comment.
        if (!TextUtils.isEmpty(item.comment)) {
            holder.setText(R.id.tv_comment_item_exchange_history, item.comment)
                .setGone(R.id.tv_comment_item_exchange_history, false)
        } else {
            holder.setGone(R.id.tv_comment_item_exchange_history, true)
        }
        // dataType decides what num means: a status code for 0, a coin count for -1 or -2. Any
        // other dataType leaves the status field and the tip colour as they were.
        when (item.dataType) {
            0 -> {
                when (item.num) {
                    0 -> {
                        //审核中
                        holder.setText(R.id.tv_time_item_exchange_history, "审核中")
                            .setTextColorRes(
                                R.id.tv_time_item_exchange_history,
                                R.color.color_F67A28
                            )
                            .setTextColorRes(
                                R.id.tv_tip_item_exchange_history,
                                R.color.color_F67A28
                            )
                    }
                    -1 -> {
                        //不通过
                        holder.setText(R.id.tv_time_item_exchange_history, "不通过")
                            .setTextColorRes(
                                R.id.tv_time_item_exchange_history,
                                R.color.color_F67A28
                            )
                            .setTextColorRes(
                                R.id.tv_tip_item_exchange_history,
                                R.color.color_F67A28
                            )
                    }
                    // Only the issued status (num 1) is coloured green. The pending (0), rejected
                    // (-1) and returned (-2) codes all use color_F67A28 for both the status and
                    // the tip.
                    1 -> {
                        //已发放
                        holder.setText(R.id.tv_time_item_exchange_history, "已发放")
                            .setTextColorRes(R.id.tv_time_item_exchange_history, R.color.green)
                            .setTextColorRes(R.id.tv_tip_item_exchange_history, R.color.green)
                    }
                    -2 -> {
                        holder.setText(R.id.tv_time_item_exchange_history, "已退回")
                            .setTextColorRes(
                                R.id.tv_time_item_exchange_history,
                                R.color.color_F67A28
                            )
                            .setTextColorRes(
                                R.id.tv_tip_item_exchange_history,
                                R.color.color_F67A28
                            )
                    }
                }
            }
            -1 -> {
                // Here num is an amount, so a num of 50 renders as "50金币" in color_three. The -2
                // branch below produces exactly the same output.
                holder.setText(R.id.tv_time_item_exchange_history, "${item.num}金币")
                    .setTextColorRes(R.id.tv_time_item_exchange_history, R.color.color_three)
                    .setTextColorRes(R.id.tv_tip_item_exchange_history, R.color.color_three)
            }
            -2 -> {
                holder.setText(R.id.tv_time_item_exchange_history, "${item.num}金币")
                    .setTextColorRes(R.id.tv_time_item_exchange_history, R.color.color_three)
                    .setTextColorRes(R.id.tv_tip_item_exchange_history, R.color.color_three)
            }
        }
    }

}

/*
 * Fills one row per day: the date text plus four numbers turned into text with toString, so counts
 * and rewards appear exactly as their types print them.
 */
package com.dravibex.daniao.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.InviteDayBean
import com.dravibex.daniao.R

/**
 * 合伙人收益: one day's direct and indirect invites and the coins they brought (item_income).
 */
class IncomeAdapter(layoutResId: Int, data: MutableList<InviteDayBean.ListBean>?) :
    BaseQuickAdapter<InviteDayBean.ListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: InviteDayBean.ListBean) {
        // Each chained setText returns the holder. The direct ids take the direct fields, and the
        // un_direct ids take the indirect ones.
        holder.setText(R.id.tv_date_item_income, item.date)
            .setText(R.id.tv_num_direct_item_income, item.directUserCount.toString())
            .setText(R.id.tv_num_un_direct_item_income, item.indirectUserCount.toString())
            .setText(R.id.tv_money_direct_item_income, item.directUserReward.toString())
            .setText(R.id.tv_money_un_direct_item_income, item.indirectUserReward.toString())
    }
}

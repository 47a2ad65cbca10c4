/*
 * Binds DialogStarBean items into the layout id the caller passes; the base adapter calls convert
 * for each row it binds, and the chained setText calls fill in name and time.
 */
package com.dravibex.daniao.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.DialogStarBean
import com.dravibex.daniao.R

/**
 * Sign picker: one sign's name and date range (item_dialog_star).
 */
class DialogStarAdapter(layoutResId: Int, data: MutableList<DialogStarBean>?) :
    BaseQuickAdapter<DialogStarBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DialogStarBean) {
        holder.setText(R.id.tv_name_item_dialog_star, item.name)
            .setText(R.id.tv_time_item_dialog_star, item.time)
    }
}

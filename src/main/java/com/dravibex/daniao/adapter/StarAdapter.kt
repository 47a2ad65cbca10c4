/*
 * Puts each item's name into the heading view and its content into the text view. The layout
 * passed in must hold both ids.
 */
package com.dravibex.daniao.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.StarItemBean
import com.dravibex.daniao.R

/**
 * 星座运势: one heading and its text (item_star).
 */
class StarAdapter(layoutResId: Int, data: MutableList<StarItemBean>?) :
    BaseQuickAdapter<StarItemBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: StarItemBean) {
        holder.setText(R.id.tv_name_item_star, item.name)
            .setText(R.id.tv_content_item_star, item.content)
    }
}

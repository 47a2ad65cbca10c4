/*
 * Sets each health entry's title and has Glide load its icon into the row's image through the
 * adapter's context. The layout passed in must hold both item_mine_health ids.
 */
package com.dravibex.daniao.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.JumpDoBean
import com.dravibex.daniao.R

/**
 * 健康监测: one mine-tab entry, icon and title (item_mine_health).
 */
class HealthAdapter(layoutResId: Int, data: MutableList<JumpDoBean>?) :
    BaseQuickAdapter<JumpDoBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: JumpDoBean) {
        holder.setText(R.id.tv_item_mine_health, item.title)
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_item_mine_health))
    }
}

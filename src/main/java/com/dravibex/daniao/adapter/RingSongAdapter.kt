/*
 * Binds each ring-song bean to one list row: text fields, a Glide-loaded picture, and icon and
 * visibility choices taken from the bean's flags. The adapter only reads the bean, so a row shows
 * a new play, save or expanded state only when it is bound again after those flags change.
 */
package com.dravibex.daniao.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.entity.RingSongBean
import com.landario.common_dealer.utils.NumUtil
import com.dravibex.daniao.R

//铃声
class RingSongAdapter(layoutResId: Int, data: MutableList<RingSongBean>?) :
    BaseQuickAdapter<RingSongBean,BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RingSongBean) {
        holder.setText(R.id.tv_name_item_ring_song, item.title)
            .setText(R.id.tv_person_item_ring_song, item.singer)
            .setText(R.id.tv_time_item_ring_song, "${item.duration}s")
            .setText(R.id.tv_sales_item_ring_song, NumUtil.formatNum(item.listencount))
            .setText(R.id.tv_content_item_ring_song, item.aword)
        val ivPic: ImageView = holder.itemView.findViewById(R.id.iv_pic_item_ring_song)
        // The placeholder shows until the image loads; loading into the same recycled ImageView
        // replaces that view's earlier request.
        Glide.with(context).load(item.imgurl).placeholder(R.drawable.ring_bg_no_picture).into(ivPic)
        val llMore: LinearLayout = holder.itemView.findViewById(R.id.ll_more_item_ring_song)
        // Both branches set visibility because recycled rows keep whatever state the previous item
        // left.
        if (item.isOpen) llMore.visibility = View.VISIBLE
        else llMore.visibility = View.GONE
        val ivHot: ImageView = holder.itemView.findViewById(R.id.iv_hot_item_ring_song)
        // TextUtils.equals accepts null, so a missing icon compares unequal to "1" and hides the
        // badge.
        if (TextUtils.equals(item.icon, "1")) ivHot.visibility = View.VISIBLE
        else ivHot.visibility = View.GONE

        //播放状态，背景图
        if (item.play) holder.setImageResource(R.id.iv_state_item_ring_song, R.drawable.ring_song_ic_pause)
        else holder.setImageResource(R.id.iv_state_item_ring_song, R.drawable.ring_song_ic_play)

        //收藏
        if (item.isSave) holder.setImageResource(R.id.iv_save_item_ring_song, R.drawable.ring_song_ic_save_pre)
        else holder.setImageResource(R.id.iv_save_item_ring_song, R.drawable.ring_song_ic_save)

        //设置铃声
        if (BaseApplication.isOpen(2) && BaseApplication.isOpen(1)) {
            // Made visible only when BaseApplication.isOpen returns true for both 2 and 1.
            holder.setVisible(R.id.ll_set_item_ring_song, true)
        }
    }
}

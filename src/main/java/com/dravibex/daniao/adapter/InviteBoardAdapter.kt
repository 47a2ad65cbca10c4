/*
 * Binds one invite-leaderboard row: the nickname, the coins earned as "+N金币", an avatar loaded
 * with Glide, and a rank badge. The rank comes only from the row's layout position, never from the
 * item, so the data list must already be in ranking order.
 */
package com.dravibex.daniao.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.InviteBoardBean
import com.dravibex.daniao.R

class InviteBoardAdapter(
    layoutResId: Int,
    data: MutableList<InviteBoardBean>?,
) :
    BaseQuickAdapter<InviteBoardBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: InviteBoardBean) {
        holder.setText(R.id.tv_nickname_item_invite_board, item.userIdNickName)
            .setText(R.id.tv_coin_item_invite_board, "+${item.num}金币")
        // Glide loads userIdFaceUrl into the avatar view using the adapter's context. This runs on
        // every bind, so a recycled row's view gets a new image request.
        holder.itemView.findViewById<ImageView>(R.id.iv_head_item_invite_board).let {
            Glide.with(context).load(item.userIdFaceUrl).into(it)
        }
        // Positions 0 to 2 show a medal image and hide the number text; all later rows swap the
        // two views.
        when (holder.layoutPosition) {
            0 -> {
                holder.setVisible(R.id.iv_num_item_invite_board, true)
                    .setVisible(R.id.tv_num_item_invite_board, false)
                    .setImageResource(R.id.iv_num_item_invite_board, R.drawable.invite_board_one)
            }
            1 -> {
                holder.setVisible(R.id.iv_num_item_invite_board, true)
                    .setVisible(R.id.tv_num_item_invite_board, false)
                    .setImageResource(R.id.iv_num_item_invite_board, R.drawable.invite_board_two)
            }
            2 -> {
                holder.setVisible(R.id.iv_num_item_invite_board, true)
                    .setVisible(R.id.tv_num_item_invite_board, false)
                    .setImageResource(R.id.iv_num_item_invite_board, R.drawable.invite_board_three)
            }
            else -> {
                // The shown rank is one-based, so the row at position 3 reads "4".
                holder.setVisible(R.id.iv_num_item_invite_board, false)
                    .setVisible(R.id.tv_num_item_invite_board, true)
                    .setText(R.id.tv_num_item_invite_board, "${holder.layoutPosition + 1}")
            }
        }
    }
}

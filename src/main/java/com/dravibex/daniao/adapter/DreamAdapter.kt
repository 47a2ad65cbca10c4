/*
 * Writes each keyword's title into its row. The layout passed in by the caller must contain
 * tv_keyword_item_dream.
 */
package com.dravibex.daniao.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.DreamKeywordBean
import com.dravibex.daniao.R

/**
 * 解梦: one dream keyword found by the search (item_dream).
 */
class DreamAdapter(layoutResId: Int, data: MutableList<DreamKeywordBean>?) :
    BaseQuickAdapter<DreamKeywordBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: DreamKeywordBean) {
        holder.setText(R.id.tv_keyword_item_dream, item.title)
    }
}

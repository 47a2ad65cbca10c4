/*
 * Renders one day cell of a sign-in calendar. It compares the date part of each entry's createTime
 * with today and tomorrow to pick the label, reward text and red-dot badge. Signed entries (status
 * 1) show the checked icon and "+reward分钟"; other entries show the unchecked icon with the reward
 * and a day label. A signed entry dated today sets isSignToday, which a later bind of tomorrow's
 * unsigned entry reads to decide its red dot.
 */
package com.dravibex.daniao.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.entity.SignBean
import com.landario.common_dealer.utils.YdTimeUtil
import com.dravibex.daniao.R

class SignCalendarAdapter(layoutRes: Int, data: MutableList<SignBean.SignListBean>) :
    BaseQuickAdapter<SignBean.SignListBean, BaseViewHolder>(layoutRes, data) {
    /**
     * This flag is set only inside convert and never reset to false. It therefore records whether
     * a signed cell for today has been bound at least once by this adapter instance, not what the
     * current data holds.
     */
    private var isSignToday = false

    override fun convert(holder: BaseViewHolder, item: SignBean.SignListBean) {
        if (item.status == 1) {
            // createTime must not be null, since the !! throws otherwise. Values longer than ten
            // characters are cut to their first ten, the yyyy-MM-dd part; anything shorter becomes
            // the placeholder "0000-00-00".
            val signTime =
                if (item.createTime?.length!! > 10) {
                    item.createTime?.substring(0, 10)
                } else {
                    "0000-00-00"
                }
            val currentDate = YdTimeUtil.getDateStrFromLong(System.currentTimeMillis())
            // This string comparison matches only when YdTimeUtil.getDateStrFromLong returns the
            // same ten-character pattern as the createTime prefix.
            if (TextUtils.equals(signTime, currentDate)) {
                isSignToday = true
            }
            holder.setVisible(R.id.iv_checked_item_earn_phone_bill_check, true)
                .setVisible(R.id.iv_un_checked_item_earn_phone_bill_check, false)
                .setText(R.id.tv_day_item_earn_phone_bill_check, "+${item.reward}分钟")
                .setVisible(R.id.iv_red_item_earn_phone_bill_check, false)
        } else {

            val signTime =
                if (item.createTime?.length!! > 10) {
                    item.createTime?.substring(0, 10)
                } else {
                    "0000-00-00"
                }
            val today = YdTimeUtil.getDateStrFromLong(System.currentTimeMillis())
            val tomorrow = YdTimeUtil.getTomorrow()
            holder.setVisible(R.id.iv_checked_item_earn_phone_bill_check, false)
                .setVisible(R.id.iv_un_checked_item_earn_phone_bill_check, true)
                .setText(R.id.iv_un_checked_item_earn_phone_bill_check, "+${item.reward}")
            // An unsigned cell dated today is labelled "今天" and always shows the red dot.
            if (TextUtils.equals(signTime, today)) {
                holder.setText(R.id.tv_day_item_earn_phone_bill_check, "今天")
                    .setVisible(R.id.iv_red_item_earn_phone_bill_check, true)
            } else {
                // Other days are numbered by one-based position, so the cell at position 2 reads
                // "第3天".
                holder.setText(R.id.tv_day_item_earn_phone_bill_check, "第${holder.layoutPosition + 1}天")
                if (TextUtils.equals(signTime, tomorrow)) {
                    // Tomorrow's dot shows only if today's signed cell was bound earlier, because
                    // that bind is what sets isSignToday.
                    if (isSignToday) {
                        holder.setVisible(R.id.iv_red_item_earn_phone_bill_check, true)
                    } else {
                        holder.setVisible(R.id.iv_red_item_earn_phone_bill_check, false)
                    }
                } else {
                    holder.setVisible(R.id.iv_red_item_earn_phone_bill_check, false)
                }
            }
        }
    }


}

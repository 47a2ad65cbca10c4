/*
 * Declares the partner income screen. Totals come back as a nullable InviteInfoBean, and the daily
 * income is asked for one page at a time, with page size and index passed as strings rather than
 * numbers.
 */
package com.dravibex.daniao.ui.main.mine.invite.income

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.InviteDayBean
import com.landario.common_dealer.entity.InviteInfoBean

/**
 * Partner income: the invite totals and the income per day, paged.
 */
class InviteIncomeContract {
    interface IncomeViewContract : IBaseView {
        fun showInviteInfo(bean: InviteInfoBean?)

        fun showDayInvites(bean: InviteDayBean?)
    }

    interface IncomePresenterContract : IBasePresenter<IncomeViewContract> {
        fun getInviteInfo()

        fun loadDayInvites(pageSize: String, pageIndex: String)
    }
}

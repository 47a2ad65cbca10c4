/*
 * Declares the lottery wheel's loads and callbacks. The prize list and today's info each come back
 * nullable, one draw answers with one nullable prize, submitVideoWatch takes its type as a string,
 * and onLotteryRefresh carries no data.
 */
package com.dravibex.daniao.ui.main.mine.lottery

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.LotteryBean
import com.landario.common_dealer.entity.LotteryTodayBean

/**
 * Lottery wheel: prizes, today's counts, one draw, and an extra chance bought by a video.
 */
class LotteryContract {
    interface LotteryContractView : IBaseView {
        fun showLotteryList(lotteryList: List<LotteryBean>?)

        fun showTodayInfo(bean: LotteryTodayBean?)

        fun showLotteryResult(data: LotteryBean?)

        fun onLotteryRefresh()
    }

    interface LotteryContractPresenter : IBasePresenter<LotteryContractView> {
        fun getLotteryList()

        fun getLotteryTodayInfo()

        fun toLottery()

        fun submitVideoWatch(type: String)
    }
}

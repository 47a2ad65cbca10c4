/*
 * Pairs the horoscope view with its presenter: both requests take the sign and a type string, and
 * each answers through its own show method with a bean that may be null.
 */
package com.dravibex.daniao.ui.main.find.star

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.StarBean
import com.landario.common_dealer.entity.StarYearBean

/**
 * Horoscope: a sign's fortune for today/week/month, or its year reading.
 */
class StarContract {
    interface View : IBaseView {
        fun showStarDetail(starBean: StarBean?)

        fun showStarYearDetail(starYearBean: StarYearBean?)
    }

    interface Presenter : IBasePresenter<View> {
        fun getStarDetail(star: String, type: String)

        fun getStarYearDetail(star: String, type: String)
    }
}

/*
 * Pairs the find view with its presenter: getCalendar and getWeather run separately, each
 * answering through its own show method, and onWeatherUnavailable covers a city with no weather.
 */
package com.dravibex.daniao.ui.main.calendar

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.CalendarBean
import com.landario.common_dealer.entity.WeatherBean

/**
 * Find tab: today's almanac and the weather of the user's city.
 */
class FindContract {
    interface View2 : IBaseView {
        fun showCalendar(calendarBean: CalendarBean?)

        fun showWeather(weatherBean: WeatherBean?)

        /** The server has no weather for the city asked for. */
        fun onWeatherUnavailable()
    }

    interface Presenter : IBasePresenter<View2> {
        fun getWeather(city: String)

        fun getCalendar(date: String)
    }
}

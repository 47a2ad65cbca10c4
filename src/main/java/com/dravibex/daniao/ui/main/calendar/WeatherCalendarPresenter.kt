/*
 * Fetches weather for a city and calendar data for a date, and hands each result to a
 * FindContract.View2 view. Each request is built from mApi, passed through
 * RxUtil.schedulerTransformer and subscribed with a BaseObserver bound to mView. The resulting
 * subscription is registered with addRequest. On success the response's data goes to showWeather
 * or showCalendar. On error the message is shown with showToastMsg, except one weather code that
 * goes to onWeatherUnavailable. The two requests share no state and can be called in either order.
 */
package com.dravibex.daniao.ui.main.calendar

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.CalendarBean
import com.landario.common_dealer.entity.WeatherBean
import com.landario.common_dealer.util.RxUtil

class WeatherCalendarPresenter : BasePresenter<FindContract.View2>(),
        FindContract.Presenter {

    override fun getWeather(city: String) {
        addRequest(
                mApi.getWeather(city)
                        .compose(RxUtil.schedulerTransformer())
                        .subscribeWith(object : BaseObserver<WeatherBean?>(mView) {
                            override fun onError(baseData: BaseData<WeatherBean?>) {
                                // this error code gets its own view callback instead of a toast
                                if (baseData.code == 210002){
                                    mView.onWeatherUnavailable()
                                }else {
                                    mView.showToastMsg(baseData.msg)
                                }
                            }

                            override fun onSuccess(baseData: BaseData<WeatherBean?>) {
                                // data is typed nullable and is passed on unchecked, so
                                // showWeather must accept null.
                                mView.showWeather(baseData.data)
                            }
                        })
        )
    }

    override fun getCalendar(date: String) {

        addRequest(
                mApi.getCalendar(date)
                        .compose(RxUtil.schedulerTransformer())
                        .subscribeWith(object : BaseObserver<CalendarBean?>(mView) {
                            override fun onError(baseData: BaseData<CalendarBean?>) {
                                mView.showToastMsg(baseData.msg)
                            }

                            override fun onSuccess(baseData: BaseData<CalendarBean?>) {
                                mView.showCalendar(baseData.data)
                            }
                        })
        )
    }


}

/*
 * Contract between the ringtone page and its presenter: the presenter loads the category list and
 * one category's ringtones, and hands each result back to the view's show methods.
 */
package com.dravibex.daniao.ui.main.ring

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView

/**
 * Ringtone page: the categories (crbt/getCallRingHome) and one category's ringtones.
 */
class RingSongContract {
    interface RingSongView : IBaseView {
        fun showRings(cols: List<*>?)

        fun showRingSongs(list: List<*>)
    }

    interface RingSongContractPresenter : IBasePresenter<RingSongView> {
        fun loadRings()

        fun loadRingSongs(pageIndex: String, pageSize: String, sectionId: String, callRingIds: String)
    }
}

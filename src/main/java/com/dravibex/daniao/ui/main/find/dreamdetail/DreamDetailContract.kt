/*
 * Pairs the dream detail view, which receives a possibly null DreamDetailBean, with a presenter
 * that requests a detail by its id string.
 */
package com.dravibex.daniao.ui.main.find.dreamdetail

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.DreamDetailBean

class DreamDetailContract {

    interface DreamDetailView:IBaseView{

        fun showDreamDetail(dreamDetailBean: DreamDetailBean?)

    }

    interface DreamDetailPresenter:IBasePresenter<DreamDetailView>{

        fun getDreamDetail(dreamId:String)

    }

}

/*
 * Declares the view and presenter pair for dream keywords: the presenter takes a key string and
 * the view receives a possibly null list of keyword beans.
 */
package com.dravibex.daniao.ui.main.find.dream

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.DreamKeywordBean

class DreamKeywordContract {

    interface DreamKeywordView:IBaseView{

        fun showDreamKeywords(dreamKeywordBeanList: List<DreamKeywordBean>?)

    }

    interface DreamKeywordPresenter:IBasePresenter<DreamKeywordView>{

        fun getDreamKeywordList(dreamKey:String)

    }

}

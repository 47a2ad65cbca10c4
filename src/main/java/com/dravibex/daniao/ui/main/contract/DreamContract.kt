/*
 * Groups an empty view interface and an empty presenter interface typed to that view.
 */
package com.dravibex.daniao.ui.main.contract

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView

class DreamContract {
    interface DreamView : IBaseView{

    }

    interface DreamPresenter : IBasePresenter<DreamView>{

    }
}

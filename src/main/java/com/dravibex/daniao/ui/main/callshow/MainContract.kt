/*
 * Empty view and presenter interfaces, with the presenter typed to View2.
 */
package com.dravibex.daniao.ui.main.callshow

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView

class MainContract {
    interface View2 : IBaseView {

    }

    interface Presenter : IBasePresenter<View2> {

    }
}

/*
 * Declares an empty view interface and an empty presenter interface that is bound to that view
 * type.
 */
package com.dravibex.daniao.ui.main.mine.service

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView

class ServiceContract {
    interface ServiceView : IBaseView {

    }

    interface ServicePresenter : IBasePresenter<ServiceView> {

    }
}

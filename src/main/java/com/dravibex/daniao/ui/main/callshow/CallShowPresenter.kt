package com.dravibex.daniao.ui.main.callshow

import com.landario.common_dealer.base.BasePresenter

/**
 * The call-show tab makes no requests of its own; its two pages have their own presenters.
 */
class CallShowPresenter : BasePresenter<MainContract.View2>(), MainContract.Presenter

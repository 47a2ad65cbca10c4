/*
 * Adds nothing of its own beyond BasePresenter, which is typed to ServiceContract's view
 * interface.
 */
package com.dravibex.daniao.ui.main.mine.service

import com.landario.common_dealer.base.BasePresenter

class ServicePresenterImpl : BasePresenter<ServiceContract.ServiceView>(), ServiceContract.ServicePresenter {

}

/*
 * Presenter for BindWechatActivity that adds no members of its own beyond BasePresenter.
 */
package com.dravibex.daniao.ui.main.mine.bindwx

import com.landario.common_dealer.base.BasePresenter

class BindWechatPresenterImpl : BasePresenter<BindWechatContract.BindWechatView>(), BindWechatContract.BindWechatPresenter {

}

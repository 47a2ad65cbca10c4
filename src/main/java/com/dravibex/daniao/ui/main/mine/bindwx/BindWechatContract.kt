/*
 * Declares the presenter and view interfaces that BindWechatActivity and BindWechatPresenterImpl
 * implement.
 */
package com.dravibex.daniao.ui.main.mine.bindwx

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView

class BindWechatContract {
    interface BindWechatPresenter : IBasePresenter<BindWechatView>
    interface BindWechatView : IBaseView
}

/*
 * Declares the splash contract: the presenter fetches the per-channel config and hands the result,
 * which may be null, to the view.
 */
package com.dravibex.daniao.ui.splash

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.ConfigChannelBean

class SplashContract {
    interface SplashView : IBaseView {
        /**
         * 启动配置管理
         */
        fun applyChannelConfig(configChannelBean: ConfigChannelBean?)
    }

    interface SplashPresenter : IBasePresenter<SplashView> {
        /**
         * 启动配置管理
         */
        fun getConfigByChannel()
    }
}

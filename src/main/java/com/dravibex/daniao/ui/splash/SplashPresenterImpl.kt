/*
 * Fetches the per-channel configuration through the shared API and routes the outcome to the view.
 * Data from a successful response goes to applyChannelConfig, and an error's message goes to
 * showToastMsg, so the activity handles either result.
 */
package com.dravibex.daniao.ui.splash

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.ConfigChannelBean
import com.landario.common_dealer.util.RxUtil

class SplashPresenterImpl : BasePresenter<SplashContract.SplashView>(), SplashContract.SplashPresenter {

    /**
     * 启动配置管理
     */
    override fun getConfigByChannel() {
        addRequest(
            mApi.configByChannel
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<ConfigChannelBean>(mView) {
                    override fun onError(baseData: BaseData<ConfigChannelBean>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<ConfigChannelBean>) {
                        // The data may be null; applyChannelConfig treats null as a missing config
                        // and falls back by channel.
                        mView.applyChannelConfig(baseData.data)
                    }
                })
        )
    }
}

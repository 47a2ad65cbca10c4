package com.dravibex.daniao.ui.main

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.util.RxUtil

/**
 * Presenter for the main screen, handling invite binding and the version check.
 */
class MainPresenter : BasePresenter<MainContract.View2>(), MainContract.Presenter {

    /**
     * Bind failures go to onBindError rather than a toast, so the view decides how to show them.
     */
    override fun bindInvite(inviteCode: String) {
        addRequest(mApi.bindInvite(inviteCode).compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.onBindError(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<BaseBean>) {
                    mView.onBindSuccess()
                }
            }))
    }

    /**
     * The version response is typed as a list of unknown elements, so the view must check element
     * types itself.
     */
    override fun getVersion() {
        addRequest(mApi.getUpdateVersion().compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<List<*>>(mView) {
                override fun onError(baseData: BaseData<List<*>>) {
                    mView.onVersionError(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<List<*>>) {
                    // data is passed on as received, with no null or empty-list check here.
                    mView.onVersionLoaded(baseData.data)
                }

            }))
    }
}

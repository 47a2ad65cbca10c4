package com.dravibex.daniao.ui.main

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.BaseBean
import com.landario.common_dealer.entity.VersionBean
import com.landario.common_dealer.util.RxUtil

/**
 * Presenter for the main screen, handling invite binding and the version check.
 */
class MainPresenter : BasePresenter<MainContract.View>(), MainContract.Presenter {

    /**
     * Bind failures go to onBindInviteFailed rather than a toast, so the view decides how to show them.
     */
    override fun bindInvite(inviteCode: String) {
        addRequest(mApi.bindInvite(inviteCode).compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<BaseBean>(mView) {
                override fun onError(baseData: BaseData<BaseBean>) {
                    mView.onBindInviteFailed(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<BaseBean>) {
                    mView.onBindInviteSuccess()
                }
            }))
    }

    /**
     * The version response is a list of versions; the view compares the first entry.
     */
    override fun getVersion() {
        addRequest(mApi.getUpdateVersion().compose(RxUtil.schedulerTransformer())
            .subscribeWith(object : BaseObserver<List<VersionBean>>(mView) {
                override fun onError(baseData: BaseData<List<VersionBean>>) {
                    mView.onVersionFailed(baseData.msg)
                }

                override fun onSuccess(baseData: BaseData<List<VersionBean>>) {
                    // data is passed on as received, with no null or empty-list check here.
                    mView.onVersionChecked(baseData.data)
                }

            }))
    }
}

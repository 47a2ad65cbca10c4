/*
 * Fetches the version list from mApi.updateVersion and routes the outcome to the view. A failure
 * shows the response message as a toast. A success passes the list to showVersionList.
 */
package com.dravibex.daniao.ui.main.mine.setup

import com.landario.common_dealer.base.BaseData
import com.landario.common_dealer.base.BaseObserver
import com.landario.common_dealer.base.BasePresenter
import com.landario.common_dealer.entity.VersionBean
import com.landario.common_dealer.util.RxUtil

class SetupPresenter : BasePresenter<SetupContract.View>(), SetupContract.Presenter {

    /**
     * isUpdate is never sent to the server. The observer captures it and echoes it back to the
     * view with the result.
     */
    override fun checkUpdate(isUpdate: Boolean) {

        addRequest(mApi.updateVersion
                .compose(RxUtil.schedulerTransformer())
                .subscribeWith(object : BaseObserver<List<VersionBean>>(mView) {
                    override fun onError(baseData: BaseData<List<VersionBean>>) {
                        mView.showToastMsg(baseData.msg)
                    }

                    override fun onSuccess(baseData: BaseData<List<VersionBean>>) {
                        mView.showVersionList(baseData.data, isUpdate)
                    }
                })
        )
    }
}

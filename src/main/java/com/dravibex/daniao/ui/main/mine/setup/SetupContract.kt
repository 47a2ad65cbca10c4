/*
 * Pairs a view and presenter for an update check, where the flag given to checkUpdate comes back
 * unchanged in showVersionList with the fetched VersionBean list.
 */
package com.dravibex.daniao.ui.main.mine.setup

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.VersionBean

interface SetupContract {

    interface View : IBaseView {

        /**
         * 设置检查更新
         */
        fun showVersionList(versionBeanList: List<VersionBean>?, isUpdate: Boolean)

    }

    interface Presenter : IBasePresenter<View> {

        /**
         * 设置检查更新
         */
        fun checkUpdate(isUpdate: Boolean)
    }
}

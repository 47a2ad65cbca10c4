/*
 * Pairs the main view with its presenter: each request has a success and a failure callback, and
 * the version list arrives nullable, so the view must handle null.
 */
package com.dravibex.daniao.ui.main

import com.landario.common_dealer.base.IBasePresenter
import com.landario.common_dealer.base.IBaseView
import com.landario.common_dealer.entity.VersionBean

/**
 * Main screen: the version check and binding the inviter, both steps of the startup popup chain.
 */
class MainContract {
    interface View : IBaseView {
        fun onVersionChecked(data: List<VersionBean>?)

        fun onVersionFailed(msg: String?)

        fun onBindInviteFailed(msg: String?)

        fun onBindInviteSuccess()
    }

    interface Presenter : IBasePresenter<View> {
        fun bindInvite(inviteCode: String)

        fun getVersion()
    }
}

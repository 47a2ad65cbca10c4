package com.dravibex.daniao.ui.main.contract

import com.landario.common_dealer.base.BasePresenter

/**
 * Mine tab: uses only the base requests (user, account, jump lists).
 */
class MinePresenter : BasePresenter<DreamContract.DreamView>(), DreamContract.DreamPresenter

package com.dravibex.daniao.ui.main.mine.setup

import com.dravibex.daniao.update.AppUpdater

/**
 * Cancel listener whose onCancel does nothing; used when permission was already held.
 */
object NoOpCallbackTwo : AppUpdater.UpdateCancelListener {
    override fun onCancel() {

    }
}

package com.dravibex.daniao.ui.main.mine.setup

import com.dravibex.daniao.update.AppUpdater

/**
 * Cancel listener whose onCancel does nothing; used after a permission grant.
 */
object NoOpCallbackOne : AppUpdater.UpdateCancelListener {
    override fun onCancel() {

    }
}

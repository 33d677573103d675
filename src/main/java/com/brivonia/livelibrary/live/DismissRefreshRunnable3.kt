package com.brivonia.livelibrary.live

import functional.a_2
import app.update.UpdateView

/**
 * Stops the pull-to-refresh indicator. It does nothing without a view.
 */
class DismissRefreshRunnable3(private val updateView: UpdateView?) : a_2 {

    override fun run() {

        updateView?.dismissPullRefreshing()
    }
}

package com.brivonia.livelibrary.live

import app.update.UpdateView
import functional.Action

class DismissRefreshRunnable(private val updateView: UpdateView?) : Action {
    /**
     * Only the pull-refresh indicator is cleared, and a null view makes this a no-op.
     */
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

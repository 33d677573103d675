/*
 * Rx completion Action that dismisses pull-to-refresh, skipping the call when no view is held.
 */
package com.brivonia.livelibrary.live

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshRunnableD(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

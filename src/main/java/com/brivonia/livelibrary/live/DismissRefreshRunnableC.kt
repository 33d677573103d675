/*
 * Rx completion Action that hides pull-to-refresh on the view, when present.
 */
package com.brivonia.livelibrary.live

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshRunnableC(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

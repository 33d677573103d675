/*
 * Rx completion Action that hides pull-to-refresh on the view when it is present.
 */
package com.brivonia.livelibrary.live

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshRunnableG(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

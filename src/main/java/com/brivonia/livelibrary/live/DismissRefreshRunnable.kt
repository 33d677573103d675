/*
 * When run as an RxJava Action, hides the pull-refresh indicator of the given view; a null view
 * makes it do nothing.
 */
package com.brivonia.livelibrary.live

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshRunnable(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

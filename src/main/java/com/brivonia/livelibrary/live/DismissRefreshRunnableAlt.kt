/*
 * When run as an RxJava Action, hides the view's pull-refresh indicator; with a null view the call
 * does nothing.
 */
package com.brivonia.livelibrary.live

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshRunnableAlt(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

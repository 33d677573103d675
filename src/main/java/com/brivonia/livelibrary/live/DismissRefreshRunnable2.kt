/*
 * Rx Action that calls dismissPullRefreshing on the view when run; with a null view it does
 * nothing.
 */
package com.brivonia.livelibrary.live

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshRunnable2(private val updateView: UpdateView?) : Action {

    override fun run() {

        updateView?.dismissPullRefreshing()
    }
}

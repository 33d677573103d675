/*
 * Wraps a nullable view as an RxJava Action that calls dismissPullRefreshing, and does nothing
 * when the view is null.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefreshA(private val updateView: UpdateView?) : Action {
    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

/*
 * Hides the view's pull-refresh indicator when run as an RxJava Action; nothing happens if the
 * view is null.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.functions.Action

internal class DismissRefreshRunnable(private val updateView: UpdateView?) : Action {

    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

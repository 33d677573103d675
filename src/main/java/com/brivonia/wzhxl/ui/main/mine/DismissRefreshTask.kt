/*
 * Like DismissRefreshRunnable, this RxJava Action hides the pull-refresh indicator when a view is
 * set.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.functions.Action

internal class DismissRefreshTask(private val updateView: UpdateView?) : Action {

    override fun run() {
        updateView?.dismissPullRefreshing()
    }
}

/*
 * Hides the pull-to-refresh indicator on the given view when run, and does nothing if the view is
 * null.
 */
package com.brivonia.wzhxl.ui.search

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissRefreshTask(private val view: UpdateView?) : Action {

    override fun run() {
        view?.dismissPullRefreshing()
    }
}

package com.brivonia.wzhxl.ui.search

import functional.a_2
import app.update.UpdateView

/**
 * Ends pull-refresh on the given view; a null view makes run do nothing.
 */
class DismissRefreshTask(private val view: UpdateView?) : a_2 {

    override fun run() {
        view?.dismissPullRefreshing()
    }
}

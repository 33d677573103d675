/*
 * Rx Action that hides the view's pull-to-refresh indicator when run; a null view does nothing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.functions.Action
import app.update.UpdateView

class DismissPullRefreshCallback(private val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}

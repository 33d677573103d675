/*
 * An RxJava Action that ends pull-refresh on the view, doing nothing when the view is null.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.functions.Action

class DismissPullRefresh5(private val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}

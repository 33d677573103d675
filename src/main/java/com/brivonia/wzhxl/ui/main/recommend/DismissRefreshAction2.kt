/*
 * Rx Action that ends the view's pull-to-refresh indicator, and does nothing when the view is
 * null.
 */
package com.brivonia.wzhxl.ui.main.recommend

import io.reactivex.functions.Action
import mvp.LoadingView

class DismissRefreshAction2(private val view: LoadingView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}

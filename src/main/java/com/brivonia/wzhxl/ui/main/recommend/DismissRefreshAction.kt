/*
 * RxJava Action that ends the view's pull-to-refresh indicator, and a null view makes it a no-op.
 */
package com.brivonia.wzhxl.ui.main.recommend

import io.reactivex.functions.Action
import mvp.LoadingView

class DismissRefreshAction(private val view: LoadingView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}

/*
 * RxJava Action that hides pull-refreshing on the held view, and does nothing when the view is
 * null.
 */
package com.brivonia.wzhxl.ui.main.recommend

import io.reactivex.functions.Action
import mvp.LoadingView

class DismissRefreshActionCopy(private val view: LoadingView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}

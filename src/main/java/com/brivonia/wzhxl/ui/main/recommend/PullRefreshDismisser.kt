/*
 * An RxJava Action that dismisses the loading view's pull-refresh indicator when run, and does
 * nothing when the view is null.
 */
package com.brivonia.wzhxl.ui.main.recommend

import io.reactivex.functions.Action
import view.LoadingView

class PullRefreshDismisser(private val loadingView: LoadingView?) : Action {

    override fun run() {
        loadingView?.dismissPullRefreshing()
    }
}

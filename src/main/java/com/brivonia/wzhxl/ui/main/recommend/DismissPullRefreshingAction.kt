/*
 * Ends the pull-to-refresh indicator when a stream finishes, and does nothing if no view was
 * given.
 */
package com.brivonia.wzhxl.ui.main.recommend

import io.reactivex.functions.Action

class DismissPullRefreshingAction(private val loadingView: o4.a_2?) : Action {
    override fun run() {
        loadingView?.dismissPullRefreshing()
    }
}

/*
 * RxJava Action that hides the pull-refresh indicator; a null view makes it do nothing.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import io.reactivex.functions.Action
import app.update.UpdateView

/**
 * Dismiss pull refreshing spinner.
 */
internal class DismissPullRefreshAction(private val view: UpdateView?) : Action {
    override fun run() {
        view?.dismissPullRefreshing()
    }
}

/*
 * Starts the indicators for a request: a loading view with empty text when either flag is set, and
 * the pull-to-refresh indicator whatever the flags are.
 */
package com.brivonia.wzhxl.ui.main.recommend

import functions.Consumer
import mvp.LoadingView

class ShowLoadingConsumer2<T>(
    private val showLoading: Boolean,
    private val showDialog: Boolean,
    private val view: LoadingView?
) : Consumer {
    override fun accept(t: Any?) {
        if (showLoading || showDialog) {
            view?.showLoading("")
        }
        // Runs even when both flags are false, so pull-to-refresh starts on every call that has a
        // non-null view.
        view?.showPullRefreshing()
    }
}

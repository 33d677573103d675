/*
 * On subscription, shows the loading view with an empty message when the loading or refresh flag
 * is set. It then starts the pull-refresh indicator whatever the flags are.
 */
package com.brivonia.wzhxl.ui.main.recommend

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import o4.LoadingView

class ShowLoadingConsumer(
    private val loadingFlag: Boolean, private val refreshFlag: Boolean,
    private val loadingView: LoadingView?
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        if (loadingFlag || refreshFlag) {
            loadingView?.showLoading("")
        }
        loadingView?.showPullRefreshing()
    }
}

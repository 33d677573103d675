/*
 * Subscribe-time hook for RxJava that starts the loading UI and ignores the Disposable it
 * receives.
 */
package com.brivonia.wzhxl.ui.main.recommend

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import mvp.LoadingView

class RefreshStartConsumer(private val showLoading: Boolean, private val isRefresh: Boolean, private val view: LoadingView?) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        // With both flags false, only pull-refreshing shows.
        if (showLoading || isRefresh) view?.showLoading("")
        view?.showPullRefreshing()
    }
}

/*
 * Runs when the stream is subscribed: shows loading with an empty message if either flag is set,
 * then always shows pull-to-refresh. The Disposable is not used.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class FindBusinessTagStartHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

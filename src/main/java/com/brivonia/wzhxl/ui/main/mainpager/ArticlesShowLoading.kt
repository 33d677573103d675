/*
 * Given the subscription's Disposable, shows a loader with empty text if either state flag is set.
 * It then starts the pull-refresh indicator regardless of the flags.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.disposables.Disposable
import app.update.UpdateView

private class ArticlesShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

/*
 * When a Disposable arrives, shows loading with an empty message if either flag is set. It then
 * calls showPullRefreshing whatever the flags are.
 */
package com.brivonia.livelibrary.live

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class IncrLikeTimesShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

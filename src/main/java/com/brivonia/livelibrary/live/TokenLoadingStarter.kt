/*
 * Subscribe callback for token requests that receives the RxJava Disposable; it shows loading,
 * with an empty message, only when loading or state display is on, and starts pull-to-refresh
 * whenever a view is set.
 */
package com.brivonia.livelibrary.live

import io.reactivex.disposables.Disposable

import app.update.UpdateView

class TokenLoadingStarter(
    private val isShowState:Boolean,
    private val isOnlyLoading:Boolean,
    private val mvpView: UpdateView?
) :
    (
    Disposable
) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

/*
 * On subscription, shows a loading state with an empty message when either loading flag is set,
 * then always shows the pull-refresh indicator; the Disposable itself is not used.
 */
package com.brivonia.livelibrary.live

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class GetTxUserSigStartHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

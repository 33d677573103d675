/*
 * Runs at subscribe time and ignores the Disposable it receives. It shows a loading dialog with an
 * empty message when either loading flag is set. It asks the view to show pull-refreshing whatever
 * the flags are.
 */
package com.brivonia.livelibrary.live

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class ReceiveInteractionShowLoading(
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

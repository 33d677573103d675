/*
 * Subscribe-time callback that shows the loading indicator when either flag is set and always
 * starts the pull-refresh indicator; the Disposable is not used.
 */
package com.brivonia.livelibrary.live

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class InteractionListShowLoading(
    val isShowState: Boolean,
    val isOnlyLoading: Boolean,
    val mvpView: UpdateView?,
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

/*
 * At subscription, shows the view's loading state when either flag is set and always starts its
 * pull-refresh indicator; the Disposable itself is not used.
 */
package com.brivonia.community

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class ShowLoadingState(
    private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?
) : ((Disposable) -> Unit){

    override fun invoke(d: Disposable) {
        if (isShowState || isOnlyLoading)
            mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

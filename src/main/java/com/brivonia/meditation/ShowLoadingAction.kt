/*
 * On subscription, shows a blank loading view when either flag is set and always requests
 * pull-refresh state; a null view does nothing.
 */
package com.brivonia.meditation

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class ShowLoadingAction(private val isShowState: Boolean,
                        private val isOnlyLoading: Boolean,
                        private val mvpView: UpdateView?): Function1<Disposable,Unit>{
    override fun invoke(it:Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

/*
 * Ignores the Disposable it receives and always shows pull-refreshing. A loading indicator with
 * empty text is also shown when either display flag is set.
 */
package com.brivonia.wzhxl.ui.main.buy

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class PresenterVideoPlayVGetConfigShowLoading(private val isShowState: Boolean,private val isOnlyLoading: Boolean,private val mvpView: UpdateView?) : Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        if (isShowState||isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

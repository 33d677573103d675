/*
 * Runs when a subscription starts, showing a loading indicator only if either flag is set and
 * always showing pull-to-refresh.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class BindTelLoadingStarter(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?)
    : Function1<Disposable, Unit> {

    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading)
            mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }

}

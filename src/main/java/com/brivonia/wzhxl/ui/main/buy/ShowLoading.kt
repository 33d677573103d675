/*
 * On subscription, shows the loading dialog with an empty message when either flag is set, and
 * starts pull-refresh regardless of the flags.
 */
package com.brivonia.wzhxl.ui.main.buy

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class ShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) :
    Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

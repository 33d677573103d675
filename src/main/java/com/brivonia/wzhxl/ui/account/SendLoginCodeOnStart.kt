/*
 * Runs on subscription. It shows loading with an empty message when either flag is set, and it
 * always asks the view, if present, to show pull-refreshing.
 */
package com.brivonia.wzhxl.ui.account

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class SendLoginCodeOnStart(
    private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?
) : (@ParameterName(name = "disposable") Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

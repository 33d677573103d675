/*
 * Subscribe hook for the create request. It shows the loading view when either flag is set, asks
 * any present view to start pull-refreshing, and never uses the disposable.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class AgreementCreateShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

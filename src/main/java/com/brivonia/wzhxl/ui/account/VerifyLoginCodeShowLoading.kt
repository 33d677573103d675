/*
 * On subscription, shows loading with an empty message only if isShowState or isOnlyLoading is
 * set, but calls showPullRefreshing on any non-null view.
 */
package com.brivonia.wzhxl.ui.account

import io.reactivex.disposables.Disposable

import app.update.UpdateView

internal class VerifyLoginCodeShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(baseDisposable: Disposable) {
        if (isShowState || isOnlyLoading)
            mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

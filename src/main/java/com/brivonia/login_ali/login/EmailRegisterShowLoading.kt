/*
 * Ignores the given Disposable. Shows loading with an empty message when either flag is set, and
 * always calls showPullRefreshing; both calls are skipped when the view is null.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class EmailRegisterShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Disposable?, Unit> {
    override fun invoke(disposable: Disposable?) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

/*
 * Runs with the subscription's Disposable and ignores it; it shows loading and pull-to-refresh on
 * the view.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class UserInfoLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Disposable, Unit> {
    override fun invoke(disposable: Disposable) {
        // showLoading runs only if either flag is set, while showPullRefreshing runs whenever the
        // view is non-null.
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

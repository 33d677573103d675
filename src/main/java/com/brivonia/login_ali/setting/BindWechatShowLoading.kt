/*
 * Receives the subscription's Disposable but ignores it. Shows loading with an empty message only
 * when state or loading display was requested, and calls showPullRefreshing regardless of the
 * flags.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class BindWechatShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

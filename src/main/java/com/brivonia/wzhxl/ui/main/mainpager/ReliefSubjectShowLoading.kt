/*
 * Subscribe callback. It shows a loading view with an empty message when isShowState or
 * isOnlyLoading is set, and calls showPullRefreshing on the view whatever the flags are.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class ReliefSubjectShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

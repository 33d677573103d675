/*
 * Runs when a request is subscribed. It shows a loading view with an empty message if either flag
 * is set, and calls showPullRefreshing regardless of the flags.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class PostRecordShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {


    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

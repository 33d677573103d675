/*
 * Runs when the request starts. It shows the loading view only when either flag is set, and it
 * shows the pull-refresh indicator whenever a view exists.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class DeleteWordShowLoading(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : Function1<Disposable, Unit> { override fun invoke(p1: Disposable) {
    if (isShowState || isOnlyLoading) mvpView?.showLoading("")
    mvpView?.showPullRefreshing()
}}

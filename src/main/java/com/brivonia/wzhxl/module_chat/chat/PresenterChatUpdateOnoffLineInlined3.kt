/*
 * Runs with a Disposable and puts mvpView into a loading state; the Disposable itself is not used.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class PresenterChatUpdateOnoffLineInlined3(val isShowState: Boolean, val isOnlyLoading: Boolean, val mvpView: UpdateView?) : Function1<Disposable, Unit> {
    override fun invoke(p0: Disposable) {
        // The blocking loader appears only if either flag is set, but pull-refresh shows whenever
        // mvpView is non-null.
        if (isShowState || isOnlyLoading) {
            mvpView?.apply { showLoading("") }
        }
        mvpView?.apply { showPullRefreshing() }
    }
}

/*
 * Given a Disposable, which it ignores, shows loading only if isShowState or isOnlyLoading is set,
 * but always asks a non-null view for pull-refreshing.
 */
package com.brivonia.wzhxl.module_chat.rtc

import app.update.UpdateView
import io.reactivex.disposables.Disposable

private class ReceiveVideoShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(d: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

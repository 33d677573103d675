/*
 * On subscription, shows a loading view with an empty message when either flag is set, and
 * requests the pull-refresh indicator whenever a view is present.
 */
package com.brivonia.wzhxl.module_chat.chat

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class RecallShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        run {
            if (isShowState || isOnlyLoading) {
                mvpView?.showLoading("")
            }
            mvpView?.showPullRefreshing()
        }
    }
}

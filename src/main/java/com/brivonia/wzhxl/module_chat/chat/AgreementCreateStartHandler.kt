/*
 * Runs when a request is subscribed. It shows the view's loading indicator if either flag is set,
 * then always shows its pull-refresh indicator.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class AgreementCreateStartHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }

}

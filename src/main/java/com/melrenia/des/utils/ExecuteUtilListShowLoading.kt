/*
 * On subscription, shows a loading view with empty text when either flag is set, and always shows
 * pull-to-refresh; the Disposable is unused.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class ExecuteUtilListShowLoading(private val isShowState: Boolean,
                                             private val isOnlyLoading: Boolean,
                                             private val mvpView: UpdateView?) :
        (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

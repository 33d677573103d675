/*
 * Shows a loading view with empty text when either flag is set, then always shows pull-to-refresh;
 * the Disposable argument is ignored.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class ExecuteUtilShowLoading(private val isShowState: Boolean,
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

/*
 * Subscribe callback that shows loading with an empty message when isShowState or isOnlyLoading is
 * set, and always starts the pull-refresh indicator; the Disposable goes unused.
 */
package com.melrenia.des.utils

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class ExecuteUtilStringShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?,
) :

    (Disposable) -> Unit {
    override  fun invoke (it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

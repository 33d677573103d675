/*
 * Ignores the Disposable it receives. It shows loading with an empty message when either flag is
 * set and always shows pull refreshing.
 */
package com.brivonia.community

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class PostQuestionShowLoading12(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState||isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

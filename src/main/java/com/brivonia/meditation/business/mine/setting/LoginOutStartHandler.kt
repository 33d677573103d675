/*
 * Subscribe-time callback that shows a loading indicator with an empty message when either loading
 * flag is set. It then starts the pull-refresh indicator, ignoring the Disposable.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class LoginOutStartHandler(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(d: Disposable) {
        if (isShowState||isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

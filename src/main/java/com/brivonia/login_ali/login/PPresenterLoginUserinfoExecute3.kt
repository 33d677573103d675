/*
 * Runs when a subscription starts. It shows a loading indicator when either flag is set, and it
 * always asks a non-null view to show pull-refreshing.
 */
package com.brivonia.login_ali.login

import io.reactivex.disposables.Disposable
import app.update.UpdateView

/** 开始 */
class PPresenterLoginUserinfoExecute3(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) :
    (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

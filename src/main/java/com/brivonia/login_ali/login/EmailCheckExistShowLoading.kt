/*
 * Subscribe-time callback. It shows a loading dialog with an empty message when either loading
 * flag is set, and it starts the pull-refresh indicator on the view whenever a view is present.
 */
package com.brivonia.login_ali.login

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class EmailCheckExistShowLoading(
    private val isShowState: Boolean, 
    private val isOnlyLoading: Boolean, 
    private val mvpView: UpdateView?
):(Disposable) -> Unit{
    override fun invoke(p1: Disposable) {
                        //显示弹框
                        if (isShowState || isOnlyLoading) {
                            mvpView?.showLoading("")
                        }
                        mvpView?.showPullRefreshing()
                    }
}

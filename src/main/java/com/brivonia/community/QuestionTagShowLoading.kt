/*
 * Runs when a subscription starts. If either display flag is set, it shows a loading indicator
 * with an empty message.
 */
package com.brivonia.community

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class QuestionTagShowLoading (private val isShowState:Boolean,
                                      private val isOnlyLoading:Boolean,
                                      private val mvpView: UpdateView?): Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        // The pull-refresh state is shown whatever the flags are.
        mvpView?.showPullRefreshing()
    }

}

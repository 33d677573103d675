/*
 * Runs when a subscription starts: shows a loading indicator with an empty message only if either
 * flag is set, and shows pull-refreshing whenever a view is present, whatever the flags.
 */
package com.brivonia.community

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class AnswerDetailLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            if (mvpView != null) {
                mvpView.showLoading("")
            }
        }
        if (mvpView != null) {
            mvpView.showPullRefreshing()
        }
    }
}

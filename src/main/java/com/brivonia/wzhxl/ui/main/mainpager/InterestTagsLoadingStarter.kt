/*
 * Shows the loading view only when a loading flag is set, and always shows pull refreshing; the
 * Disposable it receives is not used.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class InterestTagsLoadingStarter(private val isShowState: Boolean,private val isOnlyLoading: Boolean,private val mvpView:UpdateView?):(Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

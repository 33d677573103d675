/*
 * Runs on subscription. It shows loading with an empty message when either flag is set, and it
 * always asks a non-null view to show pull-refreshing.
 */
package com.brivonia.meditation.business.mine.setting

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class UploadStart(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(p1: Disposable) {
            if (isShowState || isOnlyLoading) mvpView?.showLoading("")
            mvpView?.showPullRefreshing()
    }
}

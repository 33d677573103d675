/*
 * Receives the subscription's Disposable without using it; shows a loading view with an empty
 * message when either flag is set, and starts the pull-refresh indicator regardless.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 订阅时显示加载状态
 */
@Suppress("UNCHECKED_CAST")
class FinishMeditationShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

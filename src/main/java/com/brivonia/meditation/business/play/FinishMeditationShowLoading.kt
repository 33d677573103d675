package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.disposables.b_2

/**
 * 订阅时显示加载状态
 */
@Suppress("UNCHECKED_CAST")
class FinishMeditationShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (b_2) -> Unit {
    /**
     * showLoading runs only when a flag requests it; showPullRefreshing runs for any non-null
     * view.
     */
    override fun invoke(disposable: b_2) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

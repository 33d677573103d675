package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.disposables.b_2

/**
 * 订阅时显示加载状态
 */
@Suppress("UNCHECKED_CAST")
class CollectShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (b_2) -> Unit {
    /**
     * Loading appears only if a flag asks for it, while pull-refresh is shown whenever a view
     * exists.
     */
    override fun invoke(disposable: b_2) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

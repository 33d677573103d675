/*
 * Runs on subscription with the request's Disposable; it shows a loading indicator only if either
 * flag is set, and always shows pull-refresh.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 任务：请求网络之前展示加载Loading
 */
class ChangeNameShowLoading(val isShowState: Boolean,
                                         val isOnlyLoading: Boolean,
                                         val mvpView: UpdateView?) :
        (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading)
            mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

/*
 * Subscribe callback that shows the loading view when either flag is set. Whenever a view is
 * present, it also starts the pull-refresh indicator. The Disposable is not used.
 */
package com.brivonia.wzhxl.module_chat.chat

import io.reactivex.disposables.Disposable
import app.update.UpdateView

/**
 * 订阅时显示加载状态
 */
class DeledeIMShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {

    override fun invoke(d: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }

        mvpView?.showPullRefreshing()
    }

}

/*
 * Loading hook that receives a Disposable: it shows a loading indicator with empty text when
 * either flag is set, and it shows pull-refresh on the view regardless of the flags.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/**
 * 开始请求时加载状态
 */
class VerifyLoginCodeLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }

        mvpView?.showPullRefreshing()
    }
}

/*
 * Runs when the request is subscribed. It shows the loading indicator only if isShowState or
 * isOnlyLoading is set, and always starts the pull-to-refresh indicator.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import io.reactivex.disposables.Disposable
import app.update.UpdateView

/**
 * 订阅开始时显示加载状态
 */
class MainRespGetUserRecommendVideosInlined3(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

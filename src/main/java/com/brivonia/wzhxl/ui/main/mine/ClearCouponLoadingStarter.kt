/*
 * Subscribe-time callback that ignores the Disposable, shows loading when a state or loading view
 * was requested, and starts pull-refresh in every case.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.disposables.Disposable
import kotlin.jvm.functions.Function1

class ClearCouponLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Disposable, Unit> {
    override fun invoke(t1: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

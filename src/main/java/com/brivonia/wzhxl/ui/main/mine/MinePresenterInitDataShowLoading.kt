/*
 * Disposable consumer: shows loading with an empty message when either flag is set, and shows the
 * pull-refresh indicator in every case.
 */
package com.brivonia.wzhxl.ui.main.mine

import app.update.UpdateView
import io.reactivex.disposables.Disposable

internal class MinePresenterInitDataShowLoading(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) :
    Function1<Disposable, Unit> {
    override fun invoke(it: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }

        mvpView?.showPullRefreshing()
    }

}

/*
 * Runs with the Disposable unused, showing loading only when either flag is set, while
 * pull-refresh is shown regardless of flags.
 */
package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.disposables.Disposable

/** Shows the loading and pull-to-refresh indicators. */
internal class PeriodLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<Disposable, Unit> {

    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        mvpView?.showPullRefreshing()
    }
}

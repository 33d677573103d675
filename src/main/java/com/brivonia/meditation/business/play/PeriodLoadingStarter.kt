package com.brivonia.meditation.business.play

import app.update.UpdateView
import io.reactivex.disposables.b_2

/** Shows the loading and pull-to-refresh indicators. */
internal class PeriodLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : Function1<b_2, Unit> {

    override fun invoke(disposable: b_2) {
        // The "" argument shows loading with no message text.
        if (isShowState || isOnlyLoading) mvpView?.showLoading("")
        // Pull-to-refresh is shown regardless of the flags.
        mvpView?.showPullRefreshing()
    }
}

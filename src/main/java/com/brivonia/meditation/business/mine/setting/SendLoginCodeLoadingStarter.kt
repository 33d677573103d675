/*
 * When invoked with a Disposable, shows loading with an empty message if either flag is set, and
 * calls showPullRefreshing on any non-null view whatever the flags.
 */
package com.brivonia.meditation.business.mine.setting

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class SendLoginCodeLoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}

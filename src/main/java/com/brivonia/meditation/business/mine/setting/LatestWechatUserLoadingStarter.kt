/*
 * Takes the Disposable handed over at subscription, without using it, and switches the view into
 * its loading state.
 */
package com.brivonia.meditation.business.mine.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class LatestWechatUserLoadingStarter(
        private val isShowState: Boolean,
        private val isOnlyLoading: Boolean,
        private val mvpView: UpdateView?,
) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // The loading dialog appears only when either flag is set, with an empty message.
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        // Pull-to-refresh is shown regardless of the flags; a null view turns both calls into
        // no-ops.
        mvpView?.showPullRefreshing()
    }
}

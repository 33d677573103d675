/*
 * Subscribe hook for a verification request: it shows loading when either flag is set and always
 * starts the pull-refresh state. The Disposable is not used.
 */
package com.brivonia.login_ali.setting

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class VerifyLoginCodeStart(private val isShowState: Boolean,
                          private val isOnlyLoading: Boolean,
                          private val mvpView: UpdateView?)
    : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        // Pull-refresh is shown regardless of the flags.
        mvpView?.showPullRefreshing()
    }
}

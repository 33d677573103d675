/*
 * Puts the view into a loading state when handed the Disposable of a new subscription; a null view
 * ignores the call.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

import io.reactivex.disposables.Disposable
import app.update.UpdateView

class LoadingStarter(
    private val isShowState: Boolean,
    private val isOnlyLoading: Boolean,
    private val mvpView: UpdateView?
) : (Disposable) -> Unit {
    
    override fun invoke(disposable: Disposable) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        // Runs whatever the two flags are.
        mvpView?.showPullRefreshing()
    }
}

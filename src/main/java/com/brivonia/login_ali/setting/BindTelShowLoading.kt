/*
 * Takes a Disposable it does not use. It shows a loading indicator with empty text when either
 * flag is true, and it always starts pull-refreshing on the view.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class BindTelShowLoading(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        if (isShowState) {
            mvpView?.showLoading("")
        } else if (isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }

}

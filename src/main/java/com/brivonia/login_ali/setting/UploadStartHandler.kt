/*
 * When a subscription starts, shows a loading indicator with a blank message if either flag is
 * set, and always shows pull-to-refresh; the disposable is never used.
 */
package com.brivonia.login_ali.setting

import app.update.UpdateView
import io.reactivex.disposables.Disposable

class UploadStartHandler(private val isShowState: Boolean, private val isOnlyLoading: Boolean, private val mvpView: UpdateView?) : (Disposable?) -> Unit {
    override fun invoke(disposable: Disposable?) {
        if (isShowState || isOnlyLoading) {
            mvpView?.showLoading("")
        }
        mvpView?.showPullRefreshing()
    }
}
